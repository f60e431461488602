/*
 * An empty class whose instances signal by their type alone.
 */
package com.wl.engine.powerful.camerax.c;

public class EmptyMarkerG {
}
