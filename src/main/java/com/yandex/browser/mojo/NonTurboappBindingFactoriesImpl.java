/*
 * Publishes itself as AppHooksImpl.sNonTurboappBindingFactories for the lifetime of an activity,
 * carrying only the optional payment request factory delegate. It follows the same pattern as
 * BindingFactoriesImpl but is set on the plain activity-create callback rather than on creation
 * with native.
 */
package com.yandex.browser.mojo;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.AppHooks;
import org.chromium.chrome.browser.AppHooksImpl;

public final class NonTurboappBindingFactoriesImpl implements ActivityCreate, ActivityDestroy {
    public final Optional paymentRequestFactoryDelegate;

    public NonTurboappBindingFactoriesImpl(ActivityCallbackDispatcher activityCallbackDispatcher, Optional paymentRequestFactoryDelegate) {
        this.paymentRequestFactoryDelegate = paymentRequestFactoryDelegate;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        AppHooksImpl appHooks = (AppHooksImpl) AppHooks.get();
        // Each created activity overwrites the reference with its own instance.
        AppHooksImpl.sNonTurboappBindingFactories = this;
    }

    @Override
    public void onActivityDestroy() {
        AppHooksImpl appHooks = (AppHooksImpl) AppHooks.get();
        // It is cleared only if no later instance has already replaced it.
        if (AppHooksImpl.sNonTurboappBindingFactories == this) {
            AppHooksImpl.sNonTurboappBindingFactories = null;
        }
    }
}
