/*
 * Subclasses supply text by implementing getText, and this class keeps no state.
 */
package com.wl.engine.powerful.camerax.c;

public abstract class TextSource {
    public abstract String getText();
}
