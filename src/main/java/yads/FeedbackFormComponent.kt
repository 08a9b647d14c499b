package yads

import android.app.Activity
import com.yandex.feedback.dialog.FeedbackFormBottomSheetDialog
import com.yandex.feedback.dialog.FeedbackFormViewProvider
import com.yandex.feedback.dialog.navigation.FeedbackScreenNavigationController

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

    /**
     * The form dialog, built once the user opens the feedback form. Its form arguments, form
     * controller and snackbar manager come from this component's creator, which no file holds.
     */
    internal fun cacheFeedbackFormBottomSheetDialog(): FeedbackFormBottomSheetDialog =
        throw IllegalStateException("cacheFeedbackFormBottomSheetDialog: body in no file")

    /** The form's screen navigation; its details-controller factory and title are in no file either. */
    fun cacheFeedbackScreenNavigationController(): FeedbackScreenNavigationController =
        throw IllegalStateException("cacheFeedbackScreenNavigationController: body in no file")
}
