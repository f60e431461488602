/*
 * A ViewModel with no fields or methods beyond its constructor.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PlaceholderViewModel extends ViewModel {
    public PlaceholderViewModel() {
        new MutableLiveData<>();
    }
}
