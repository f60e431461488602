/*
 * Carries no data, so a receiver can only react to its type.
 */
package com.wl.engine.powerful.camerax.c;

public class EmptyMarkerE {
}
