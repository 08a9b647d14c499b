/*
 * Starts the AppsFlyer SDK from the main browser activity. The constructor registers the class for
 * activity callbacks. Once the activity is created with native, a sticky observer is added to the
 * ready-to-start observable. On its first event the observer calls tryInit and then removes
 * itself. The observer is also removed on destroy in case no event arrived. The shared
 * initializer's isStarted flag stops a second SDK start, even from another starter instance.
 */
package com.yandex.browser.appsflyer

import android.app.Activity
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.base.observer.Event
import com.yandex.browser.base.observer.Observer
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

class AppsFlyerStarter(
    private val appsFlyerInitializer: AppsFlyerInitializerImpl,
    activity: YandexBrowserMainActivity,
    dispatcher: ActivityCallbackDispatcher,
    private val appsFlyerReadyToStartObservable: AppsFlyerReadyToStartObservable,
) : ActivityCreateWithNative, ActivityDestroy {
    private val activity: Activity = activity

    /**
     * Removing itself after the first event means each registration triggers tryInit at most once.
     */
    private val appsFlyerReadyToStartObserver = object : Observer {
        override fun onEvent(event: Event) {
            tryInit()
            appsFlyerReadyToStartObservable.removeObserver(this)
        }

        override fun isSticky() = true
    }

    init {
        dispatcher.addListener(this)
    }

    override fun onActivityCreateWithNative(bundle: Bundle?) {
        appsFlyerReadyToStartObservable.addObserver(appsFlyerReadyToStartObserver)
    }

    override fun onActivityDestroy() {
        appsFlyerReadyToStartObservable.removeObserver(appsFlyerReadyToStartObserver)
    }

    private fun tryInit() {
        val result = appsFlyerInitializer.initResult == true
        val userIdeSet = appsFlyerInitializer.isAppsFlyerUserIdSet.get()
        // This guard makes start run only once per initializer, even if several events or
        // activities call tryInit.
        if (appsFlyerInitializer.isStarted) return
        AppsFlyerLib.getInstance().start(activity, appsFlyerInitializer.appsFlyerDevKey, AppsFlyerStartRequestListener())
        // Set only after start returns, so if start throws, the flag stays false.
        appsFlyerInitializer.isStarted = true
    }
}
