/*
 * Handles clicks on a menu header widget using an action id and a ProfileInfo whose fields are
 * cast to MenuFacade and MobileMenuHeaderWidgetModel. Action id 0 collapses the menu with argument
 * 4; every other id collapses it with argument 2 and hands over a callback that activates
 * SEARCH_APP_OPEN_SUGGEST_ON_TAB.
 */
package com.yandex.browser.commonmenu.widgets.header.yazeka;

import android.view.View;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.omnibarmenu.MenuFacade;

public final class YazekaHeaderWidgetClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProfileInfo profileInfo;

    public YazekaHeaderWidgetClickListener(ProfileInfo profileInfo, int i) {
        this.actionId = i;
        this.profileInfo = profileInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 only collapses the menu; any other id collapses it and then runs a follow-up action
        switch (this.actionId) {
            case 0:
                ((MenuFacade) this.profileInfo.mPassportAccountsProvider).collapseMenu(4);
                break;
            default:
                // The lambda captures this local, not the listener. The activator is fetched
                // through get() only when collapseMenu runs the callback, so when the activation
                // happens depends on that method.
                ProfileInfo info = this.profileInfo;
                ((MenuFacade) info.mPassportAccountsProvider).collapseMenu(() -> ((Activator) ((MobileMenuHeaderWidgetModel) info.mLifecycle).activator.get()).activate(ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB, null), 2);
                break;
        }
    }
}
