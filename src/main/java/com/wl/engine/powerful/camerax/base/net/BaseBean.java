/*
 * Empty Serializable base for network beans such as ApiResponse.
 */
package com.wl.engine.powerful.camerax.base.net;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
