// Stand-in for Android-PickerView's OnDismissListener (not served), renamed picker.wheel.view.listener.OnCloseListener.
package picker.wheel.view.listener;

public interface OnCloseListener {
    void onCloseEvent(Object picker);
}
