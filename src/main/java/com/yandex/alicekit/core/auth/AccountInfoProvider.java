package com.yandex.alicekit.core.auth;

import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.interfaces.Consumer;

/**
 * Gives the current account and tells observers when it changes.
 */
public interface AccountInfoProvider {
    AccountInfo getAccountInfo();

    Disposable observeChanges(Consumer<AccountInfo> consumer);
}
