/*
 * Forwards account sign-in and sign-out to the reminders sync event handler. On deferred browser
 * start it subscribes the observable's default portal account observer, at most once per process
 * because of a static flag. It then adds itself to the observable's observer list.
 */
package com.yandex.browser.reminders.sync

import com.yandex.alice.reminders.sync.RemindersEventHandlerImpl
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver
import com.yandex.pulse.histogram.Metadata
import org.chromium.base.ObserverList

class AliceRemindersAuthEventHandler(remindersSynchronizeAuthenticationEventHandlerFactory: RemindersSynchronizeAuthenticationEventHandlerFactory,
                                     applicationCoroutineDispatchersWrapper: ApplicationCoroutineDispatchersImpl,
                                     val authEventObservable: AliceRemindersAuthEventObservable) : DeferredActivityStart {
    /**
     * Built from the factory's createEventHandler reference and the main-immediate dispatcher, and
     * both methods below go through its execute.
     */
    val remindersSynchronizeAuthenticationEventHandler: Metadata = Metadata(remindersSynchronizeAuthenticationEventHandlerFactory::createEventHandler, applicationCoroutineDispatchersWrapper.mainImmediate)

    /** Each account change runs on the handler, created on first use, on the main dispatcher. */
    fun userLogin(uid: Long) = remindersSynchronizeAuthenticationEventHandler.execute {
        // The handler is cast to RemindersEventHandlerImpl, so a handler of any other type makes
        // this throw ClassCastException.
        com.yandex.browser.reminders.sync.userLogin(uid)(it as RemindersEventHandlerImpl)
    }

    /** The uid of the account that signed out is not needed by the handler. */
    fun userLogout(uid: Long) = remindersSynchronizeAuthenticationEventHandler.execute {
        com.yandex.browser.reminders.sync.userLogout()(it as RemindersEventHandlerImpl)
    }

    override fun onDeferredBrowserStart() {
        // The account observer is registered only once per process
        if (!AliceRemindersAuthEventObservable.staticListenerSubscribed) {
            // The flag lives on AliceRemindersAuthEventObservable, so every instance of this class
            // shares it, and it is set before the subscription is made.
            AliceRemindersAuthEventObservable.staticListenerSubscribed = true
            (authEventObservable.accountProvider as PortalAccountFacadeImpl).addAccountObserver(authEventObservable.mDefaultPortalAccountObserver as TotalSyncCoordinatorObserver)
        }

        // Unlike the account observer, this registration has no guard and runs on every call.
        @Suppress("UNCHECKED_CAST")
        (authEventObservable.observers as ObserverList<Any>).addObserver(this)
    }
}
