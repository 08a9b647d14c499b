/*
 * Runs a splash screen as a series of states. changeState exits the current state, enters the new
 * one, then tells each observer whether the splash is now visible, meaning a state is set and it
 * is not a HiddenState. At construction the initial state is entered only if showing the splash is
 * enabled and the wrapped URL matches neither listed pattern; otherwise state stays null. A
 * destroy listener exits whatever state is current.
 */
package com.yandex.browser.turboapps.wow.splash

import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl
import com.yandex.browser.turboapps.api.auth.TurboAppAwareAuthBackendProxy
import com.yandex.browser.turboapps.wow.SplashTunerWrapper
import com.yandex.browser.turboapps.wow.WowDestroyDispatcher
import com.yandex.xplat.payment.sdk.DeviceInfo
import com.yandex.yazeka.R
import org.chromium.base.ObserverList
import com.yandex.browser.turboapps.wow.`WowDestroyDispatcher$DestroyListener`
import com.yandex.browser.turboapps.wow.`WowShowDispatcher$Showable`


class WowSplash2Controller(
    private val splashTunerWrapper: SplashTunerWrapper,
    private val compositorApi: CompositorApiImpl,
    val viewProvider: WowSplashViewProvider,
    destroyDispatcher: WowDestroyDispatcher,
    initialState: ShownState,
) : `WowShowDispatcher$Showable` {
    @JvmField var state: WowSplashState? = null
    /**
     * Resolved once on first use without synchronization, so it must only be read from one thread.
     */
    private val splashColor by lazy(LazyThreadSafetyMode.NONE) {
        viewProvider.view.context.getColor(R.color.turbo_apps_wow_splash_bg_color)
    }

    private val observers = ObserverList<TurboAppAwareAuthBackendProxy>()

    init {
        val splashTuner =
            splashTunerWrapper.splashTuner.mMetricaInitializer
                as TurboAppTabController
        if (splashTuner.mIsEnabledShowingSplashScreen) {
            val url = (splashTuner.mTurboAppWrapper.animator as DeviceInfo).osVersion
            if (!(url.contains("pages.browser.example/showcase/")
                    || url.contains("hyperstore-test.browser.example"))
            ) {
                changeState(initialState)
            }
        }
        val destroyListeners =
            destroyDispatcher.listeners as ObserverList<`WowDestroyDispatcher$DestroyListener`>
        destroyListeners.addObserver(`WowDestroyDispatcher$DestroyListener`(::onDestroy))
    }

    private fun onDestroy() {
        // Does nothing when no state was ever entered.
        state?.exit()
    }

    fun changeState(state: WowSplashState) {
        this.state?.exit()
        // Exit runs before enter, so two states are never active together, and observers are
        // notified only after the assignment so they see the new state.
        this.state = state.apply { enter() }
        observers.forEach {
            it.onVisibilityChanged(this.state !is HiddenState && this.state != null)
        }
    }

    override fun onShow() = compositorApi.requestUpdate()
}
