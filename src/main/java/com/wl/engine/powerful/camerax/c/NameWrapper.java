/*
 * Holds one string fixed at construction, read through getText.
 */
package com.wl.engine.powerful.camerax.c;

public class NameWrapper {
    private String text;

    public NameWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
