package com.yandex.browser.lib.messenger.websdk;

import com.yandex.browser.lib.messenger.MessengerWebSdkWrapper;
import kotlin.jvm.functions.Function0;

/**
 * WebSdkMessengerApiImpl's provider of the ready web SDK wrapper, or null.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 6), body unchanged.
 */
public final class WebSdkMessengerApiImpl$WebSdkProvider implements Function0 {
    public final WebSdkMessengerApiImpl mOwner;

    public WebSdkMessengerApiImpl$WebSdkProvider(WebSdkMessengerApiImpl owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        MessengerWebSdkWrapper webSdk = ((WebSdkMessengerApiImpl) mOwner).messengerLauncher.webSdk;
        // Null means not ready: either the wrapper is missing or its inner messenger is
        // still unset.
        return webSdk == null || webSdk.getMessenger()._messenger == null ? null : webSdk;
    }
}
