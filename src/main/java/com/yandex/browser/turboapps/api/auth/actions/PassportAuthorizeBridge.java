/*
 * Connects the authorize flow to the passport result-launcher machinery. The constructor builds
 * one registrar from the supplied factory, giving it a callback that captures this bridge and the
 * context provider. That registrar is the only one this bridge offers through
 * provideLazyPassportResultRegistrars.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.browser.utils.SingleCallbackHolder;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;

import java.util.Collections;
import java.util.List;

public final class PassportAuthorizeBridge implements LazyPassportResultLauncherDelegate
{
    public final LazyPassportResultLauncherRegistry mLaunchersProvider;

    public final LazyPassportResultRegistrar mLazyPassportResultRegistrar;

    public final SingleCallbackHolder mAuthResultCallbackHolder = new SingleCallbackHolder();

    public PassportAuthorizeBridge(
            LazyPassportResultRegistrarFactoryImpl lazyPassportResultRegistrarFactory,
            Lazy contextProvider,
            LazyPassportResultLauncherRegistry lazyPassportResultLauncherRegistry)
    {
        // Built once here, so every later call to provideLazyPassportResultRegistrars hands out
        // this same registrar instance.
        mLazyPassportResultRegistrar = lazyPassportResultRegistrarFactory.createLazyPassportResultRegistrar(
                new UtilsKt$$ExternalSyntheticLambda6(15, this, contextProvider));

        mLaunchersProvider = lazyPassportResultLauncherRegistry;
    }

    @Override
    public final List provideLazyPassportResultRegistrars() {
        // Returns an immutable one-element list; callers cannot add registrars to it.
        return Collections.singletonList(mLazyPassportResultRegistrar);
    }
}
