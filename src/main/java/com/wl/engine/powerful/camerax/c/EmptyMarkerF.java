/*
 * Has no fields or methods, so an instance means something only through its type.
 */
package com.wl.engine.powerful.camerax.c;

public class EmptyMarkerF {
}
