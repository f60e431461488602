// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview.listener, shrunk to c.d.a.h.c_2;
// not served): u = onDismiss.
package c.d.a.h;

public interface c_2 {
    void u(Object picker);
}
