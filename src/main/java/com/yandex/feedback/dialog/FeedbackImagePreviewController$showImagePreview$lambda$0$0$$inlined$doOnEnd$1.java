/*
 * Animator listener whose role is chosen by the constructor's int: 0 acts when the animation ends,
 * and any other value acts when it starts. Both roles use the form binding and show flag captured
 * at construction. The start role makes the image preview visible and sets the form root's
 * accessibility importance, and the end role leaves the preview visible or gone according to the
 * flag. Cancel and repeat do nothing.
 */
package com.yandex.feedback.dialog;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.feedback.databinding.FeedbackFormRootBinding;

public final class FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1 implements Animator.AnimatorListener {
    /**
     * 0 selects the end handler; any other value selects the start handler.
     */
    public final int $r8$classId;
    public final FeedbackFormRootBinding $this_with$inlined;
    public final boolean $show$inlined;

    public FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(FeedbackFormRootBinding feedbackFormRootBinding, boolean show, int i) {
        this.$r8$classId = i;
        this.$this_with$inlined = feedbackFormRootBinding;
        this.$show$inlined = show;
    }

    private final void onAnimationCancel$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(Animator animator) {}

    private final void onAnimationCancel$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnStart$1(Animator animator) {}

    private final void onAnimationEnd$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnStart$1(Animator animator) {}

    private final void onAnimationRepeat$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(Animator animator) {}

    private final void onAnimationRepeat$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnStart$1(Animator animator) {}

    private final void onAnimationStart$com$yandex$feedback$dialog$FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.$r8$classId) {
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                ((ConstraintLayout) this.$this_with$inlined.feedbackFormImagePreview.rootView).setVisibility(this.$show$inlined ? 0 : 8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.$r8$classId) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.$r8$classId) {
            case 0:
                return;
            default:
                FeedbackFormRootBinding feedbackFormRootBinding = this.$this_with$inlined;
                ((ConstraintLayout) feedbackFormRootBinding.feedbackFormImagePreview.rootView).setVisibility(0);
                // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, hiding the form root's
                // subtree while the preview shows; 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which
                // excludes only the root view itself.
                feedbackFormRootBinding.feedbackFormRoot.setImportantForAccessibility(this.$show$inlined ? 4 : 2);
                return;
        }
    }
}
