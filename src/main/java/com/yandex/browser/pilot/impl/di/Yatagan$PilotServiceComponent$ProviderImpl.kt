package com.yandex.browser.pilot.impl.di

import com.yandex.browser.cleardata.`Yatagan$SearchAppClearDataApplicationComponent$RecoverySplashActivityComponentImpl`
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Lazy

/**
 * Provider shared by several components: [classId] tells which component type [mDelegate] is,
 * [mIndex] which of its bindings get() resolves. Nothing is cached here; components that keep a
 * binding keep it in their own fields. The kinds of the activity and tab components are resolved by
 * [PilotActivityProviderImpl], the start component's (29) by [PilotStartProviderImpl], the
 * recovery request activity's (27) by [PilotRecoveryProviderImpl] and the IoT SDK's (3, which its
 * only creator, IotSdkDependencies, builds with itself) by [PilotIotProviderImpl].
 */
open class `Yatagan$PilotServiceComponent$ProviderImpl`(
    @JvmField val mDelegate: Any,
    @JvmField val mIndex: Int,
    @JvmField val classId: Int,
) : Lazy<Any> {
    override fun get(): Any = when (classId) {
        // The four lifecycle delegate lists of the activity: only the second one holds the
        // activity's callback dispatcher.
        4 -> when (mIndex) {
            0, 2, 3 -> ArrayList<Any>(0)
            1 -> arrayListOf<Any>((mDelegate as UpdatedTabFactory).tabStatesFactory)
            else -> throw AssertionError()
        }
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
        else -> throw AssertionError()
    }
}

/** The name some Kotlin callers use for this provider. */
typealias PilotServiceComponentProviderImpl = `Yatagan$PilotServiceComponent$ProviderImpl`
