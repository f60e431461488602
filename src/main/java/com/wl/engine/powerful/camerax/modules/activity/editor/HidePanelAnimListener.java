/*
 * Animator listener that calls setRecordModeUi(false) on the TakePictureActivity given at
 * construction once its animation ends or is cancelled, so the mode UI is switched even when the
 * animation is interrupted.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.animation.Animator;

class HidePanelAnimListener implements Animator.AnimatorListener {
    final TakePictureActivity activity;
    HidePanelAnimListener(TakePictureActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setRecordModeUi(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.setRecordModeUi(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
