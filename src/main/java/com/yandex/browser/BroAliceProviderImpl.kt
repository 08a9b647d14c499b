package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsToolbarController
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.yatagan.Optional
import yads.BroAliceComponent

/**
 * Kind 22 of [`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`], which resolves through
 * the Alice activity component, moved here unchanged so that the shared provider does not depend
 * on that component: [mIndex] tells which of its bindings get() resolves.
 */
class BroAliceProviderImpl(
    mDelegate: Any,
    mIndex: Int,
    classId: Int,
) : `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any =
        when (classId) {
            22 -> (mDelegate as BroAliceComponent).let { component ->
                val activity = (component.activity as BroAliceActivity)
                when (mIndex) {
                    0 -> arrayListOf<Any>()
                    // Order matters here. Arguments are evaluated left to right, so the second
                    // element stores frameDrawTimeDispatcher before the SettingsToolbarController
                    // is built. The toolbar's own lookup then finds that stored dispatcher, so
                    // both share one instance.
                    1 -> arrayListOf(
                        component.cacheWindowHelper(),
                        component.frameDrawTimeDispatcher as FrameDrawTimeDispatcher?
                            ?: FrameDrawTimeDispatcher(component.cacheWindowHelper())
                                .also { component.frameDrawTimeDispatcher = it },
                        component.cacheActivityCallbackDispatcher(),
                        component.cacheAliceInitializer(),
                        component.settingsToolbarController as SettingsToolbarController?
                            ?: SettingsToolbarController(
                                (component.applicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).cacheIntentStartHistogramsWrapper(),
                                component.cacheWindowHelper(),
                                component.frameDrawTimeDispatcher as FrameDrawTimeDispatcher?
                                    ?: FrameDrawTimeDispatcher(component.cacheWindowHelper())
                                        .also { component.frameDrawTimeDispatcher = it },
                            ).also { component.settingsToolbarController = it },
                    )
                    // The tracker delegate gets no optional dependency. The provider is created
                    // once and kept on the component.
                    2 -> arrayListOf(
                        component.intentRequestTrackerProvider as IntentRequestTrackerProvider?
                            ?: IntentRequestTrackerProvider(
                                IntentRequestTrackerDelegate(activity, Optional.empty(), component.cacheActivityCallbackDispatcher()),
                            ).also { component.intentRequestTrackerProvider = it },
                    )
                    3 -> arrayListOf<Any>()
                    4 -> arrayListOf(
                        component.cacheActivityCallbackDispatcher(),
                        component.phoneRootLayout as PhoneRootLayout? ?: run {
                            val keyboardController = BrowserKeyboardController(
                                activity,
                                component.cacheActivityCallbackDispatcher(),
                                PaymentKitFactory(0),
                            )
                            val dimensions = RootLayoutDimensions()
                            val motionEventHolder = PhoneRootLayoutMotionEventHolder(activity)
                            // The edge-to-edge stub has its own component field. It stays the same
                            // object even if it was stored before the layout was first built.
                            val edge2EdgeStateProvider = component.edge2EdgeStateProviderStub as PhoneRootLayoutEdge2EdgeStateProviderStub?
                                ?: PhoneRootLayoutEdge2EdgeStateProviderStub()
                                    .also { component.edge2EdgeStateProviderStub = it }
                            PhoneRootLayout(
                                activity,
                                keyboardController,
                                dimensions,
                                motionEventHolder,
                                Optional.empty(),
                                Optional(edge2EdgeStateProvider),
                                component.cacheActivityCallbackDispatcher(),
                            ).also { component.phoneRootLayout = it }
                        },
                    )
                    else -> throw AssertionError()
                }
            }
            else -> super.get()
        }!!
}
