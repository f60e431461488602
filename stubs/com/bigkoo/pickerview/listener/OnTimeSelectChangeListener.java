// Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener; stand-in, not served).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
