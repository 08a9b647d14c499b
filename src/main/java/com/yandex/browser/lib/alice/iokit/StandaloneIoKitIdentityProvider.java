/*
 * Answers the identity, account, debug and OAuth interfaces with fixed values: the device ID and
 * UUID are constant placeholder strings, the account info and token are null, change observers get
 * Disposable.NULL and auth requests do nothing. The class holds no state, so the shared INSTANCE
 * and the fresh instances the component creates behave the same.
 */
package com.yandex.browser.lib.alice.iokit;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.alice.AliceDebugConfig;
import com.yandex.alice.quark.impl.WaitForIdentityListener;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.auth.AccountInfo;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.alicekit.core.interfaces.Consumer;

import kotlin.jvm.functions.Function1;

public final class StandaloneIoKitIdentityProvider implements IdentityProvider, AccountInfoProvider, AliceDebugConfig, OAuthTokenProvider {
    public static final StandaloneIoKitIdentityProvider INSTANCE = new StandaloneIoKitIdentityProvider();

    @Override
    public final void addIdentityReadyListener(WaitForIdentityListener action) {
        // The listener runs on the calling thread before this method returns, so anything waiting
        // for identity goes ahead at once.
        action.run();
    }

    @Override
    public final AccountInfo getAccountInfo() {
        return null;
    }

    @Override
    public final String getDeviceId() {
        return "not_device_id";
    }

    @Override
    public final String getOAuthToken() {
        return null;
    }

    @Override
    public final String getUuid() {
        return "not_uuid";
    }

    @Override
    public final Disposable observeChanges(Function1 action) {
        return Disposable.NULL;
    }

    @Override
    public final Disposable observeChanges(Consumer consumer) {
        return Disposable.NULL;
    }

    @Override
    public final void requestAuthForResult(ActivityResultLauncher launcher) {
    }
}
