package com.yandex.browser

import com.yandex.feedback.dialog.FeedbackImagePreviewController
import yads.FeedbackFormComponent

/**
 * Kind 27 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the standalone tab activity's feedback form, moved here unchanged so that the shared provider
 * does not depend on that component: [mIndex] tells which of its bindings get() resolves.
 */
class StandaloneTabProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            27 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
