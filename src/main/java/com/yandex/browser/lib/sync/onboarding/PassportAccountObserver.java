package com.yandex.browser.lib.sync.onboarding;

import com.yandex.auth.browser.api.account.PassportAccountInfo;

/** Learns the outcome of an account selection launched through the passport facade. */
public interface PassportAccountObserver {
    void onAccountSelected(PassportAccountInfo account);

    default void onAccountSelectionFailed() {}
}
