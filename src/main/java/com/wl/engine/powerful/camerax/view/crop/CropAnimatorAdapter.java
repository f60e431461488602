/*
 * An empty animator listener: it overrides none of AnimatorListenerAdapter's no-op callbacks, so
 * every animator event is ignored.
 */
package com.wl.engine.powerful.camerax.view.crop;

import android.animation.AnimatorListenerAdapter;

class CropAnimatorAdapter extends AnimatorListenerAdapter {
}
