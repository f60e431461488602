/*
 * Holds one boolean fixed at construction, read through isEnabled, with no setter.
 */
package com.wl.engine.powerful.camerax.c;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
