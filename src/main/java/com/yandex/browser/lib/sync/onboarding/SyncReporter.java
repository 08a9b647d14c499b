package com.yandex.browser.lib.sync.onboarding;

/** Reports what the user does on a sync onboarding screen. */
public interface SyncReporter {
    void onShown(String screen);

    void onBackClicked(String screen);

    void onCloseClicked(String screen);

    void onChangeAccountClicked();

    void onEnableSyncClicked();

    void onLoginAndSyncClicked();

    void onWithoutLoginClicked();

    void onWithoutSyncClicked();
}
