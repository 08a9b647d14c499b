package com.yandex.browser.pilot.impl.di

import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl`
import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl`
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.yatagan.Lazy

/**
 * Provider shared by several components: [classId] tells which component type [mDelegate] is,
 * [mIndex] which of its bindings get() resolves. Nothing is cached here; components that keep a
 * binding keep it in their own fields. The kinds of the activity and tab components (1, 8, 9, 12,
 * 17) are resolved by [PilotActivityProviderImpl].
 */
open class `Yatagan$PilotServiceComponent$ProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : Lazy<Any> {
    override fun get(): Any = when (classId) {
        3 -> (mDelegate as `DaggerSdkComponent$SdkComponentImpl`).`switch$$access`(mIndex)
        // The four lifecycle delegate lists of the activity: only the second one holds the
        // activity's callback dispatcher.
        4 -> when (mIndex) {
            0, 2, 3 -> ArrayList<Any>(0)
            1 -> arrayListOf<Any>((mDelegate as UpdatedTabFactory).tabStatesFactory)
            else -> throw AssertionError()
        }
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
