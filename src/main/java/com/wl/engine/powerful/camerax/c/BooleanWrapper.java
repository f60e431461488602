/*
 * Holds one boolean fixed at construction and read through isValue, with no setter.
 */
package com.wl.engine.powerful.camerax.c;

/**
 * 简单封装数据
 */
public class BooleanWrapper {
    private boolean value;
    public BooleanWrapper(boolean value){
        this.value = value;
    }
    public boolean isValue() {
        return value;
    }
}
