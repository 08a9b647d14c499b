/*
 * Prepares the feedback menu entry for a camera screen fragment. It resolves the entry's title
 * from a string resource when the object is constructed. It keeps the feedback component and the
 * mode feedback controller for later use, and it defers creating the feature controller.
 */
package com.yandex.smartcam.screen.feedback;

import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl;
import com.yandex.yazeka.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FeedbackMenuItemProvider {
    public final Object featureController$delegate;
    public final DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl feedbackComponent;
    public final ModeFeedbackControllerImpl modeFeedbackController;
    public final String title;

    public FeedbackMenuItemProvider(SmartCameraScreenFragment smartCameraScreenFragment, DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl screenFeedbackComponentImpl, ModeFeedbackControllerImpl modeFeedbackControllerImpl) {
        this.feedbackComponent = screenFeedbackComponentImpl;
        this.modeFeedbackController = modeFeedbackControllerImpl;
        // The title is read once from the fragment's resources, so the fragment must be attached
        // to a context when this provider is constructed.
        this.title = smartCameraScreenFragment.getString(R.string.smartcamera_feedback_menu_item_title);
        // The delegate is created lazily with mode NONE, which means it has no synchronization.
        // The first access should therefore happen on a single thread. After that first access the
        // computed value is reused.
        this.featureController$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedFunction0(this, 24));
    }
}
