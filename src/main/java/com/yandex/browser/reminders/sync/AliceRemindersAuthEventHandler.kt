package com.yandex.browser.reminders.sync

import androidx.camera.core.LoggerApp
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.pulse.histogram.Metadata
import org.chromium.base.ObserverList

class AliceRemindersAuthEventHandler(remindersSynchronizeAuthenticationEventHandlerFactory: RemindersSynchronizeAuthenticationEventHandlerFactory,
                                     applicationCoroutineDispatchersWrapper: ApplicationCoroutineDispatchersImpl,
                                     val authEventObservable: AliceRemindersAuthEventObservable) : DeferredActivityStart {
    /**
     * The factory is passed as a function reference rather than invoked here.
     */
    val remindersSynchronizeAuthenticationEventHandler: Metadata = Metadata(remindersSynchronizeAuthenticationEventHandlerFactory::createEventHandler, applicationCoroutineDispatchersWrapper.mainImmediate)

    override fun onDeferredBrowserStart() {
        // The account observer is registered only once per process
        if (!LoggerApp.staticListenerSubscribed) {
            // The flag is set before the observer is added, so it is added at most once per
            // process.
            LoggerApp.staticListenerSubscribed = true
            (authEventObservable.accountProvider as PortalAccountFacadeImpl).addAccountObserver(authEventObservable.mDefaultPortalAccountObserver)
        }

        @Suppress("UNCHECKED_CAST")
        (authEventObservable.observers as ObserverList<Any>).addObserver(this)
    }
}
