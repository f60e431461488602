/*
 * Holds one string fixed at construction and returned by getValue.
 */
package com.wl.engine.powerful.camerax.c;

public class TextWrapper {
    private String value;
    public TextWrapper(String value){
        this.value = value;
    }
    public String getValue(){
        return value;
    }
}
