/*
 * Forwards dark theme change notifications to one of two targets chosen by mKind. Kind 0, created
 * by DarkThemeWebContents, asks its web contents to refresh renderer preferences. Any other kind
 * treats the target as a TabGridViewController and repaints the tab list background and empty
 * view. It uses incognito styling when the active list's group is incognito.
 */
package com.yandex.browser.theme.dark;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tablist.view.grid.TabGridViewController;
import com.yandex.browser.utils.Barrier;

public final class DarkThemeStateObserver implements DarkTheme$Observer {

    public final int mKind;

    public final Object mTarget;

    public DarkThemeStateObserver(Object obj, int i) {
        this.mKind = i;
        this.mTarget = obj;
    }

    @Override
    public final void onDarkThemeStateChanged() {
        switch (this.mKind) {
            case 0:
                DarkThemeWebContents contents = (DarkThemeWebContents) this.mTarget;
                contents.mWebContents.notifyRendererPreferenceUpdate();
                return;
            default:
                TabGridViewController viewController = (TabGridViewController) this.mTarget;
                Barrier barrier = viewController.model;
                TabGroupId groupId = null;
                // A missing model or group falls back to non-incognito colors instead of throwing.
                if (barrier != null) {
                    groupId = barrier.getActiveList().mTabGroupId;
                }
                boolean incognitoEnabled = false;
                if (groupId != null) {
                    incognitoEnabled = groupId.isIncognito();
                }
                viewController.tabListBackgroundController.updateBackgroundColor(incognitoEnabled);
                viewController.emptyViewController.updateTheme(incognitoEnabled);
                return;
        }
    }
}
