package com.yandex.browser.pilot.impl.di

import com.yandex.browser.LibBroAliceCloudComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import yads.FeedbackFormComponent

/**
 * The kinds of [`Yatagan$PilotServiceComponent$ProviderImpl`] that resolve through the activity
 * and tab components (moved here unchanged, so that the shared provider does not depend on them):
 * [classId] tells which component type [mDelegate] is, [mIndex] which of its bindings get()
 * resolves. Other kinds go to the shared provider.
 */
class PilotActivityProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$PilotServiceComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any = when (classId) {
        1 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`).`switch$$access`(mIndex)!!
        8 -> (mDelegate as FeedbackFormComponent).let { component ->
            when (mIndex) {
                0 -> component.cacheFeedbackFormBottomSheetDialog()
                1 -> component.cacheFeedbackScreenNavigationController()
                2 -> component.feedbackImagePreviewController as FeedbackImagePreviewController?
                    ?: FeedbackImagePreviewController(
                        component.cacheFeedbackFormViewProvider(),
                        (component.activityComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`).cacheSearchappFeedbackFormAppearance(),
                    ).also { component.feedbackImagePreviewController = it }
                else -> throw AssertionError()
            }
        }
        9 -> (mDelegate as LibBroAliceCloudComponentImpl).`switch$$access`(mIndex)
        12 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`).`switch$$access`(mIndex)
        17 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`).`switch$$access`(mIndex)!!
        else -> super.get()
    }
}
