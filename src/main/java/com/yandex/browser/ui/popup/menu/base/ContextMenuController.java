/*
 * Holds the context menu most recently shown through show and cancels it when the activity pauses.
 * The reference stays set after cancelling.
 */
package com.yandex.browser.ui.popup.menu.base;

import com.yandex.ioc.ActivityPauseResume;

public final class ContextMenuController implements ActivityPauseResume {
    public AbstractContextMenu mContextMenu;

    @Override
    public final void onActivityPause() {
        AbstractContextMenu abstractContextMenu = this.mContextMenu;
        if (abstractContextMenu != null) {
            abstractContextMenu.cancel();
        }
    }
}
