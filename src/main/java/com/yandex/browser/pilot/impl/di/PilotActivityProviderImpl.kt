package com.yandex.browser.pilot.impl.di

import com.yandex.browser.LibBroAliceCloudComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import yads.FeedbackFormComponent

/**
 * The kinds of [`Yatagan$PilotServiceComponent$ProviderImpl`] that resolve through the activity
 * and tab components (moved here unchanged, so that the shared provider does not depend on them):
 * [classId] tells which component type [mDelegate] is, [mIndex] which of its bindings get()
 * resolves. Other kinds go to the shared provider. The tab components' kinds (5, 6, 10, 11, 13-16,
 * 18, 25, 26) are the ones their own files create with `this`; each resolves through that
 * component's own switch.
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
        5 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).`switch$$access`(mIndex)!!
        6, 11, 14, 16, 26 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`).`switch$$access`(mIndex)!!
        9 -> (mDelegate as LibBroAliceCloudComponentImpl).`switch$$access`(mIndex)
        10, 15, 25 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).`switch$$access`(mIndex)!!
        13 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).`switch$$access`(mIndex)!!
        18 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`).`switch$$access`(mIndex)!!
        12 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`).`switch$$access`(mIndex)
        17 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`).`switch$$access`(mIndex)!!
        else -> super.get()
    }
}
