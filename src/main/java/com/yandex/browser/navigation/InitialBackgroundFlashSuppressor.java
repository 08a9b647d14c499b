/*
 * Once the activity is created with native code, registers itself with the Activator as an
 * activation listener. On each deactivation start it checks whether the result's deviceMediaType
 * object is a LoadUriParamsProvider, and if so requires that provider's load params to be
 * non-null.
 */
package com.yandex.browser.navigation;

import android.os.Bundle;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.yatagan.Lazy;

public final class InitialBackgroundFlashSuppressor extends SimpleActivationListener implements ActivityCreateWithNative {
    public final Lazy mActivator;

    public InitialBackgroundFlashSuppressor(Lazy initialBackgroundSetter, Lazy activator) {
        this.mActivator = activator;
    }

    /**
     * Until this runs, the listener is not registered, so no deactivation callbacks reach it.
     */
    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
        ((Activator) this.mActivator.get()).addActivationListener(this);
    }

    @Override // com.yandex.browser.activator.SimpleActivationListener
    public final void onDeactivationStart(DeactivationResult cSSParser) {
        // A type-checked cast: null or any other type leaves cast null, and the method returns
        // without touching load params.
        LoadUriParamsProvider cast;
        Object obj = cSSParser.deviceMediaType;
        if (obj != null && LoadUriParamsProvider.class.isAssignableFrom(obj.getClass())) {
            cast = LoadUriParamsProvider.class.cast(obj);
        } else {
            cast = null;
        }
        if (cast == null) {
            return;
        }
        // Throws if the provider carries no load params.
        cast.getLoadUriParams().getClass();
    }
}
