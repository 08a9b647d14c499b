/*
 * Forwards every infobar container event (changed, added or removed) to the same root-view refresh
 * on its controller. The controller reads the current infobar state itself, so which event fired
 * does not matter.
 */
package com.yandex.browser.tabs.search2bro;

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer$InfoBarListener;

final class InfobarsListener implements BaseInfoBarContainer$InfoBarListener {
    private final InfobarsViewController mInfobarsViewController;

    InfobarsListener(final InfobarsViewController infobarsViewController) {
        mInfobarsViewController = infobarsViewController;
    }

    @Override
    public void onInfobarsChanged() {
        // The controller recomputes everything from the current infobar count, so repeated or
        // redundant notifications are harmless.
        mInfobarsViewController.manageRootView();
    }

    @Override
    public void onInfobarRemoved() {
        mInfobarsViewController.manageRootView();
    }

    @Override
    public void onInfobarAdded() {
        mInfobarsViewController.manageRootView();
    }
}
