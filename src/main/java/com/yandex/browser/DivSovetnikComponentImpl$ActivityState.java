package com.yandex.browser;

/**
 * The sovetnik searcher's state argument. Moved, body unchanged, out of
 * com.yandex.browser.base.PopupState (kind 26).
 */
public final class DivSovetnikComponentImpl$ActivityState {
    public DivSovetnikComponentImpl$ActivityState(BaseBrowserActivity activity) {
        activity.getResources();
    }
}
