/*
 * Starts a view property animation toward a target value, with the kind chosen by classId.
 * INSTANCE fades alpha over 100 ms, while SCALE_INSTANCE, or any other nonzero id, scales both
 * axes over 500 ms.
 */
package com.yandex.alicekit.core.utils.animation;

import android.view.ViewPropertyAnimator;

public final class AlphaAnimatorDelegate {
    public static final AlphaAnimatorDelegate INSTANCE = new AlphaAnimatorDelegate(0);
    public static final AlphaAnimatorDelegate SCALE_INSTANCE = new AlphaAnimatorDelegate(1);
    public final int classId;

    public AlphaAnimatorDelegate(int classId) {
        this.classId = classId;
    }

    /**
     * f is the end value: 0.5 fades the view to half opacity with INSTANCE, or shrinks it to half
     * size with SCALE_INSTANCE.
     */
    public final void animate(ViewPropertyAnimator viewPropertyAnimator, float f) {
        switch (this.classId) {
            case 0:
                viewPropertyAnimator.setDuration(100L).alpha(f).start();
                return;
            default:
                viewPropertyAnimator.setDuration(500L).scaleX(f).scaleY(f).start();
                return;
        }
    }
}
