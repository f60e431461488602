// Stand-in for Android-PickerView's OnTimeSelectListener (not served), renamed picker.wheel.view.listener.
package picker.wheel.view.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
