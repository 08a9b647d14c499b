/*
 * Forwards active tab title changes to one of three owners chosen by classId. Id 0 re-checks turbo
 * app activation. Id 1 sets or clears the Search2Bro autohide lock under key 16. Any other id
 * updates the turbo app header with the new title for its current tab controller.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder$TabTitleChangeListener;
import com.yandex.browser.tabs.search2bro.Search2BroAutohideManager;
import com.yandex.browser.tabs.turboapps.header.TurboAppHeaderController;

// Title change listener shared by several owners; classId selects the owner's behavior.
public final class TurboAppActivatorTitleListener implements TitleHolder$TabTitleChangeListener {
    public final int classId;
    public final Object owner;

    @Override
    public final void onActiveTabTitleChanged(ITitle iTitle) {
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((TurboAppActivator) obj).onTurboAppActivationStateChanged();
                break;
            case 1:
                boolean lockHide = false;
                Search2BroAutohideManager search2BroAutohideManager = (Search2BroAutohideManager) obj;
                // The lock is set only for Yandex search titles while the controls redesign is
                // off. Any other title, or the redesign being on, passes false and clears lock 16.
                if (iTitle.isYandexSearch() && !Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled()) {
                    lockHide = true;
                }
                search2BroAutohideManager.setLockHideStatus(16, lockHide);
                break;
            default:
                TurboAppHeaderController turboAppHeaderController = (TurboAppHeaderController) obj;
                turboAppHeaderController.updateTitle(turboAppHeaderController.currentTurboAppTabController, iTitle);
                break;
        }
    }

    /**
     * Owner must have the type that classId expects, or the cast in onActiveTabTitleChanged
     * throws.
     */
    public TurboAppActivatorTitleListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }
}
