package com.yandex.feedback.dialog

import android.app.Activity
import com.yandex.feedback.databinding.FeedbackFormRootBinding

/** Holds the feedback form's root views, inflated from the activity on first use. */
class FeedbackFormViewProvider(activity: Activity) {

    val binding: FeedbackFormRootBinding by lazy(LazyThreadSafetyMode.NONE) {
        `FeedbackFormViewProvider$$ExternalSyntheticLambda0`(activity, 0).invoke() as FeedbackFormRootBinding
    }
}
