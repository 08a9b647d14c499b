/*
 * View binding for the outer feedback form screen. It holds the close button, the scrolling
 * content area, the header divider, an image preview binding, an overlay view, the inner root
 * layout, and the send and title texts. Views arrive ready-made through the constructor, and
 * getRoot returns the outer FrameLayout.
 */
package com.yandex.feedback.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.databinding.YpayViewCardInputBinding;

public final class FeedbackFormRootBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView feedbackFormClose;
    public final NestedScrollView feedbackFormContent;
    public final View feedbackFormHeaderDivider;
    /**
     * Nested binding rather than a single view, so preview widgets are reached through its own
     * fields.
     */
    public final YpayViewCardInputBinding feedbackFormImagePreview;
    public final View feedbackFormOverlay;
    public final ConstraintLayout feedbackFormRoot;
    public final TextView feedbackFormSend;
    public final TextView feedbackFormTitle;

    /**
     * rootView is the outer FrameLayout, while feedbackFormRoot is a separate ConstraintLayout
     * inside it; the two must not be swapped.
     */
    public FeedbackFormRootBinding(FrameLayout rootView, ImageView feedbackFormClose, NestedScrollView feedbackFormContent, View feedbackFormHeaderDivider, YpayViewCardInputBinding feedbackFormImagePreview, View feedbackFormOverlay, ConstraintLayout feedbackFormRoot, TextView feedbackFormSend, TextView feedbackFormTitle) {
        this.rootView = rootView;
        this.feedbackFormClose = feedbackFormClose;
        this.feedbackFormContent = feedbackFormContent;
        this.feedbackFormHeaderDivider = feedbackFormHeaderDivider;
        this.feedbackFormImagePreview = feedbackFormImagePreview;
        this.feedbackFormOverlay = feedbackFormOverlay;
        this.feedbackFormRoot = feedbackFormRoot;
        this.feedbackFormSend = feedbackFormSend;
        this.feedbackFormTitle = feedbackFormTitle;
    }

    /**
     * Returns the outer FrameLayout, not feedbackFormRoot, so anything added through getRoot sits
     * above the overlay and content.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
