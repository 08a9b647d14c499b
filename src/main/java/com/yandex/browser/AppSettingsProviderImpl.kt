package com.yandex.browser

import com.yandex.feedback.dialog.FeedbackImagePreviewController
import yads.FeedbackFormComponent

/**
 * Kinds 3 and 4 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolve
 * through the app settings activity component (3 through its feedback form), moved here unchanged
 * so that the shared provider does not depend on that component: [mIndex] tells which of its
 * bindings get() resolves.
 */
class AppSettingsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            3 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    // The image preview controller is created once and then reused from the
                    // component field. Classes 3, 8, 25 and 27 differ only in the type
                    // activityComponent is cast to. A FeedbackFormComponent whose parent is of
                    // another type fails with ClassCastException.
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            4 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
