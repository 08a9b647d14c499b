package yads

import android.app.Activity
import com.yandex.feedback.dialog.FeedbackFormViewProvider

/**
 * Feedback form component of an activity component. The activity components' ProviderImpl and the
 * feedback navigation controller read the parent component and fill the two instance fields (the
 * problem-picker view model provider and the image preview controller) themselves; readers cast
 * the parent component to the activity component they were created from.
 */
class FeedbackFormComponent(
    @JvmField val activityComponent: Any,
    @JvmField val activity: Activity,
) {
    @JvmField var provider: Any? = null
    @JvmField var feedbackImagePreviewController: Any? = null
    private var feedbackFormViewProvider: FeedbackFormViewProvider? = null

    fun cacheFeedbackFormViewProvider(): FeedbackFormViewProvider =
        feedbackFormViewProvider ?: FeedbackFormViewProvider(activity).also { feedbackFormViewProvider = it }
}
