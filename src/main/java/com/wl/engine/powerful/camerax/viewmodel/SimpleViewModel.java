/*
 * Adds no state or behaviour to ViewModel; its constructor does nothing.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 简单vm
 */
public class SimpleViewModel extends ViewModel {


    public SimpleViewModel() {
    }


}
