/*
 * Animator listener that calls setRecordModeUi(true) on the TakePictureActivity given at
 * construction once its animation ends or is cancelled, so the mode UI is switched even when the
 * animation is interrupted.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.animation.Animator;

class ShowPanelAnimListener implements Animator.AnimatorListener {
    final TakePictureActivity activity;

    ShowPanelAnimListener(TakePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setRecordModeUi(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.setRecordModeUi(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
