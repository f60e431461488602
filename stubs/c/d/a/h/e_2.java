// Android-PickerView's OnTimeSelectListener, shrunk to c.d.a.h.e_2 (stand-in; not served).
package c.d.a.h;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View v);
}
