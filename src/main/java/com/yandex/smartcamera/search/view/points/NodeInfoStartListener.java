package com.yandex.smartcamera.search.view.points;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

/**
 * Starts a node's pulse once its start tween has run to the end while the node is selected
 * (state ordinal 1); a cancelled tween or any other state leaves the pulse as it is.
 */
public final class NodeInfoStartListener extends AnimatorListenerAdapter {
    public final NodeInfo info;
    private boolean cancelled;

    public NodeInfoStartListener(NodeInfo info) {
        this.info = info;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(info.currState) == 1
                && !info.pulseAnimation.isStarted()) {
            info.pulseAnimation.start();
        }
    }
}
