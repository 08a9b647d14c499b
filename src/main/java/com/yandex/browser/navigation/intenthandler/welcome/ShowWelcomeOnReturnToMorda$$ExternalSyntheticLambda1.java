/*
 * New-intent observer that sets openByIntent on its ShowWelcomeOnReturnToMorda and ignores the
 * intent itself. Once the flag is set, that object's resume check returns before it can show the
 * welcome screen.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import android.content.Intent;

import com.yandex.browser.navigation.OnNewIntentObservable$Observer;

public final /* synthetic */ class ShowWelcomeOnReturnToMorda$$ExternalSyntheticLambda1 implements OnNewIntentObservable$Observer {
    public final /* synthetic */ ShowWelcomeOnReturnToMorda f$0;

    public /* synthetic */ ShowWelcomeOnReturnToMorda$$ExternalSyntheticLambda1(ShowWelcomeOnReturnToMorda showWelcomeOnReturnToMorda) {
        this.f$0 = showWelcomeOnReturnToMorda;
    }

    public final void onNewIntent(Intent intent) {
        this.f$0.openByIntent = true;
    }
}
