/*
 * Callback run when a service is destroyed; it removes one loading listener from the browser
 * loading controller. Both objects come from the single observable captured at construction.
 */
package com.yandex.browser.pilot.impl.lifecycle;

import com.yandex.browser.base.lifecycle.ServiceDestroyed;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventObservable;
import com.yandex.browser.reminders.sync.AliceRemindersAuthEventObservable$BrowserLoadingListener;

public final /* synthetic */ class PilotServiceCommandDispatcher$$ExternalSyntheticLambda0 implements ServiceDestroyed {
    public final /* synthetic */ AliceRemindersAuthEventObservable observable;

    public /* synthetic */ PilotServiceCommandDispatcher$$ExternalSyntheticLambda0(AliceRemindersAuthEventObservable aliceRemindersAuthEventObservable) {
        this.observable = aliceRemindersAuthEventObservable;
    }

    @Override // com.yandex.browser.base.lifecycle.ServiceDestroyed
    public final void onServiceDestroyed() {
        // The aliceEnabledStateHolder field must hold the BrowserLoadingController and the
        // observers field must hold the loading listener; the casts, not the field names,
        // define what they contain.
        AliceRemindersAuthEventObservable observable = this.observable;
        ((BrowserLoadingController) observable.aliceEnabledStateHolder)
                .removeLoadingListener((AliceRemindersAuthEventObservable$BrowserLoadingListener) observable.observers);
    }
}
