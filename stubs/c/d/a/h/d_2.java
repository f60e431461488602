// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener, shrunk to
// c.d.a.h.d_2; not served): a = onTimeSelectChanged.
package c.d.a.h;

import java.util.Date;

public interface d_2 {
    void a(Date date);
}
