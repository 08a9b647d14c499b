package com.yandex.browser

import com.yandex.feedback.dialog.FeedbackImagePreviewController
import yads.FeedbackFormComponent

/**
 * Kinds 25 and 26 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolve
 * through the settings activity component (25 through its feedback form), moved here unchanged so
 * that the shared provider does not depend on that component: [mIndex] tells which of its bindings
 * get() resolves.
 */
class SettingsProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            25 -> (mDelegate as FeedbackFormComponent).let { component ->
                when (mIndex) {
                    0 -> component.cacheFeedbackFormBottomSheetDialog()
                    1 -> component.cacheFeedbackScreenNavigationController()
                    2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                        ?: FeedbackImagePreviewController(
                            component.cacheFeedbackFormViewProvider(),
                            (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).cacheSearchappFeedbackFormAppearance(),
                        ).also { component.feedbackImagePreviewController = it }
                    else -> throw AssertionError()
                }
            }
            26 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`).`switch$$access`(mIndex)
            else -> super.get()
        }!!
}
