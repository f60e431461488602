// Android-PickerView's OnTimeSelectChangeListener, shrunk to c.d.a.h.d_2 (stand-in; not served).
package c.d.a.h;

import java.util.Date;

public interface d_2 {
    void a(Date date);
}
