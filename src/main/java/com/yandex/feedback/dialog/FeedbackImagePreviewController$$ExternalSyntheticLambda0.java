package com.yandex.feedback.dialog;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.feedback.databinding.FeedbackFormRootBinding;

/**
 * The preview's update listener: the preview container's alpha follows the animated value.
 */
public final class FeedbackImagePreviewController$$ExternalSyntheticLambda0 implements ValueAnimator.AnimatorUpdateListener {
    public final FeedbackFormRootBinding f$0;

    public FeedbackImagePreviewController$$ExternalSyntheticLambda0(FeedbackFormRootBinding feedbackFormRootBinding) {
        this.f$0 = feedbackFormRootBinding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((ConstraintLayout) this.f$0.feedbackFormImagePreview.rootView).setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
