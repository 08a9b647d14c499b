/*
 * Runnable carrying one of two actions on a component, chosen by classId. Id 0 fades the controls
 * container from alpha 1 to 0 over 400 ms, and any other id forwards to onControlsViewClicked.
 */
package com.yandex.browser.pip;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import yads.PipVideoControls;

public final /* synthetic */ class PipVideoControls$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ PipVideoControls component;

    public /* synthetic */ PipVideoControls$$ExternalSyntheticLambda0(PipVideoControls aliceTabComponent, int classId) {
        this.classId = classId;
        this.component = aliceTabComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.classId;
        PipVideoControls aliceTabComponent = this.component;
        switch (id) {
            case 0:
                // Fade the controls out.
                ViewGroup viewGroup = (ViewGroup) aliceTabComponent.controlsContainer;
                float[] alphaValues = new float[2];
                alphaValues[0] = 1.0f;
                alphaValues[1] = 0.0f;
                // The animator is stored on the component, and the end listener with id 1 later
                // clears it and hides the container, so other code can tell a fade is running.
                aliceTabComponent.animator = ObjectAnimator.ofFloat(viewGroup, View.ALPHA, alphaValues);
                ((ObjectAnimator) aliceTabComponent.animator).setDuration(400L);
                ((ObjectAnimator) aliceTabComponent.animator).addListener(new PipVideoControls$1(aliceTabComponent, 1));
                ((ObjectAnimator) aliceTabComponent.animator).start();
                return;
            default:
                aliceTabComponent.onControlsViewClicked();
                return;
        }
    }
}
