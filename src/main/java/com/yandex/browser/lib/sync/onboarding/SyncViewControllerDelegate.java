package com.yandex.browser.lib.sync.onboarding;

/** Styles a sync onboarding screen for the place that shows it. Colors are resource ids. */
public interface SyncViewControllerDelegate {
    Integer getNavigationBarColor();

    Integer getStatusBarColor();

    void prepareEmptyAccountView(SyncViewLayoutBinding binding);

    void prepareWithAccountView(SyncViewLayoutBinding binding);
}
