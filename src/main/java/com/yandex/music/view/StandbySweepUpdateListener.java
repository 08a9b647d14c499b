package com.yandex.music.view;

import android.animation.ValueAnimator;

import java.util.List;

/**
 * Moves each entry's gradient across its view as the session's sweep animator advances.
 */
public final class StandbySweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StandbyAnimationController$AnimationSession session;

    public StandbySweepUpdateListener(StandbyAnimationController$AnimationSession session) {
        this.session = session;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float offset = (Float) valueAnimator.getAnimatedValue();
        // The gradient is laid out in the session's coordinates; each entry shifts it by its
        // view's negated position plus the sweep offset.
        for (StandbyAnimationController$AnimationSession$AnimationEntry entry : (List<StandbyAnimationController$AnimationSession$AnimationEntry>) this.session.entries) {
            entry.matrix.setTranslate(entry.defaultTranslation.x + offset, entry.defaultTranslation.y);
            entry.gradient.setLocalMatrix(entry.matrix);
            entry.artist.setShader(entry.gradient);
            entry.view.invalidate();
        }
    }
}
