// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener, shrunk to c.d.a.h.e_2;
// not served): a = onTimeSelect.
package c.d.a.h;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View v);
}
