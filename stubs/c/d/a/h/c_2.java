// Android-PickerView's OnDismissListener, shrunk to c.d.a.h.c_2 (stand-in; not served): u = onDismiss.
package c.d.a.h;

public interface c_2 {
    void u(Object picker);
}
