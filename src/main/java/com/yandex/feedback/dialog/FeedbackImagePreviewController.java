/*
 * Shows or hides the feedback form's image preview: the bitmap goes into the preview binding, then
 * a 150 ms float animation runs whose per-frame and end work is done by listener objects given the
 * same binding. The constructor puts a click listener on the preview's ypayNfcIcon view, passing
 * it this controller.
 */
package com.yandex.feedback.dialog;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.feedback.databinding.FeedbackFormRootBinding;
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance;

public final class FeedbackImagePreviewController {
    public final SearchappFeedbackFormAppearance appearance;
    public final FeedbackFormViewProvider viewProvider;

    public FeedbackImagePreviewController(FeedbackFormViewProvider exposureStateImpl, SearchappFeedbackFormAppearance searchappFeedbackFormAppearance) {
        this.viewProvider = exposureStateImpl;
        this.appearance = searchappFeedbackFormAppearance;
        ((ImageView) exposureStateImpl.getBinding().feedbackFormImagePreview.ypayNfcIcon).setOnClickListener(new PopupBubbleClickListener(this, 15));
    }

    public final void showImagePreview(Bitmap bitmap, boolean show) {
        FeedbackFormRootBinding binding = this.viewProvider.getBinding();
        ((ImageView) binding.feedbackFormImagePreview.ypayCardBindingLayout).setImageBitmap(bitmap);
        // Counts 0→1 when show is true and 1→0 otherwise, so one method handles both directions;
        // show=false starts at 1.0.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        ofFloat.setDuration(150);
        ofFloat.addListener(new FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(binding, show, 1));
        ofFloat.addUpdateListener(new FeedbackImagePreviewController$$ExternalSyntheticLambda0(binding));
        // End listeners run in the order they were added, so variant 1 runs before this variant 0.
        ofFloat.addListener(new FeedbackImagePreviewController$showImagePreview$lambda$0$0$$inlined$doOnEnd$1(binding, show, 0));
        ofFloat.start();
    }
}
