package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.menu.chinese.SlidingMenuModeController;

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer$InfoBarListener;

/**
 * The infobar listener of the info bar visibility source (SlidingMenuModeController's role 1,
 * kind 2): every infobar event tells that source's visibility observers, as InfobarsListener
 * re-evaluates on every event. Kind 1 (the accessibility controller's listener) has its body in
 * no file, so this class takes only the visibility source as owner.
 */
public final class InfobarsViewController$Listener implements BaseInfoBarContainer$InfoBarListener {
    public final SlidingMenuModeController owner;
    public final int classId;

    public InfobarsViewController$Listener(SlidingMenuModeController owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public void onInfobarAdded() {
        SlidingMenuModeController.notifyObservers(owner);
    }

    @Override
    public void onInfobarRemoved() {
        SlidingMenuModeController.notifyObservers(owner);
    }

    @Override
    public void onInfobarsChanged() {
        SlidingMenuModeController.notifyObservers(owner);
    }
}
