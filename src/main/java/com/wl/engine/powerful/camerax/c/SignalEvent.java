/*
 * Has no fields or methods, so an instance signals by its type alone.
 */
package com.wl.engine.powerful.camerax.c;

public class SignalEvent {
}
