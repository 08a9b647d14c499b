/*
 * Callback told of a new or changed AccountInfo, or of the account being dropped.
 */
package com.yandex.quark.auth;

public interface AccountObserver {
    void onAccountChange(AccountInfo accountInfo);

    void onAccountDrop();
}
