/*
 * Holds what a bind-phone launch needs: a one-slot holder for the pending result callback, a
 * lazily created Passport result registrar, and the registry that turns that registrar into a
 * launcher. PortalAuthBackendImpl.bindPhone puts its result callback in the holder, then launches
 * through the registry with this registrar. The bridge offers its single registrar to whoever
 * collects registrars through provideLazyPassportResultRegistrars.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.browser.utils.SingleCallbackHolder;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;

import java.util.Collections;
import java.util.List;

public final class PassportBindPhoneBridge implements LazyPassportResultLauncherDelegate {

    /**
     * Only one callback can be held at a time; when setCallback refuses a new one, bindPhone
     * answers with error code 0 and does not launch.
     */
    public final SingleCallbackHolder mResultCallbackHolder = new SingleCallbackHolder();

    public final LazyPassportResultRegistrar mLazyPassportResultRegistrar;
    public final LazyPassportResultLauncherRegistry mLaunchersProvider;

    public PassportBindPhoneBridge(
            final LazyPassportResultRegistrarFactoryImpl lazyRegistrarFactory,
            final Lazy activityProvider,
            final LazyPassportResultLauncherRegistry launchersProvider
    ) {
        // The registrar is built once, in the constructor, from this bridge and the activity
        // provider.
        mLazyPassportResultRegistrar = lazyRegistrarFactory.createLazyPassportResultRegistrar(
                new UtilsKt$$ExternalSyntheticLambda6(16, this, activityProvider)
        );
        mLaunchersProvider = launchersProvider;
    }

    @Override
    public final List provideLazyPassportResultRegistrars() {
        // Always a one-element list, so this bridge contributes exactly one registrar.
        return Collections.singletonList(mLazyPassportResultRegistrar);
    }
}
