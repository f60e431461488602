/*
 * An empty class whose instances carry meaning only through their type.
 */
package com.wl.engine.powerful.camerax.c;

public class TriggerEvent {
}
