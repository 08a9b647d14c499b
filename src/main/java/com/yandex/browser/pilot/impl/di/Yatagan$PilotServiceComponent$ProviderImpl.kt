package com.yandex.browser.pilot.impl.di

import com.yandex.browser.LibBroAliceCloudComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`
import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl`
import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl`
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.yatagan.Lazy
import yads.FeedbackFormComponent

/**
 * Provider shared by several components: [classId] tells which component type [mDelegate] is,
 * [mIndex] which of its bindings get() resolves. Nothing is cached here; components that keep a
 * binding keep it in their own fields.
 */
class `Yatagan$PilotServiceComponent$ProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : Lazy<Any> {
    override fun get(): Any = when (classId) {
        1 -> (mDelegate as `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`).`switch$$access`(mIndex)!!
        3 -> (mDelegate as `DaggerSdkComponent$SdkComponentImpl`).`switch$$access`(mIndex)
        // The four lifecycle delegate lists of the activity: only the second one holds the
        // activity's callback dispatcher.
        4 -> when (mIndex) {
            0, 2, 3 -> ArrayList<Any>(0)
            1 -> arrayListOf<Any>((mDelegate as UpdatedTabFactory).tabStatesFactory)
            else -> throw AssertionError()
        }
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
        27 -> (mDelegate as `Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl`).`switch$$access`(mIndex)
        // Like the recovery request activity: the second lifecycle list holds the shared callback
        // dispatcher, the other lists and the fragment factory list (4) are empty.
        28 -> (mDelegate as `Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl`).let { component ->
            when (mIndex) {
                0, 2, 3, 4 -> ArrayList<Any>(0)
                1 -> arrayListOf<Any>(
                    component.mActivityCallbackDispatcherInstance
                        ?: ActivityCallbackDispatcher().also { component.mActivityCallbackDispatcherInstance = it },
                )
                else -> throw AssertionError()
            }
        }
        else -> (mDelegate as `Yatagan$MainProcApplicationStartComponent`).`switch$$access`(mIndex)
    }
}

/** The name some Kotlin callers use for this provider. */
typealias PilotServiceComponentProviderImpl = `Yatagan$PilotServiceComponent$ProviderImpl`
