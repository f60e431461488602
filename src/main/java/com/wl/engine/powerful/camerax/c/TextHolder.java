/*
 * Holds one string given at construction, with no setter.
 */
package com.wl.engine.powerful.camerax.c;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
