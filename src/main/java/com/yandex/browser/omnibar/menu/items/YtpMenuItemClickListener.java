/*
 * Handles clicks on the ytp menu item. It sends the user either to a trackers-list document in a
 * slide panel or to the ytp controller's popup. The branch depends only on whether the optional
 * ProtectSlidePanelLauncher was supplied.
 */
package com.yandex.browser.omnibar.menu.items;

import android.content.Intent;

import com.yandex.browser.lib.slidepanel.details.flex.LocalDocument;
import com.yandex.browser.protect.ProtectSlidePanelLauncher;
import com.yandex.browser.ytp.YtpControllerImpl;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;
import com.yandex.yatagan.Optional;

public final class YtpMenuItemClickListener implements OmnibarMenuItem$ClickListener {
    public final Optional panelLauncher;

    public final YtpControllerImpl ytpController;

    public YtpMenuItemClickListener(Optional panelLauncher, YtpControllerImpl ytpController) {
        this.panelLauncher = panelLauncher;
        this.ytpController = ytpController;
    }

    @Override
    public final void onItemClicked() {
        Optional optional = this.panelLauncher;
        // Opens the trackers list in the slide panel when available, otherwise falls back to the popup
        if (optional.isPresent()) {
            ProtectSlidePanelLauncher protectSlidePanelLauncher = (ProtectSlidePanelLauncher) optional.get();
            LocalDocument localDocument = LocalDocument.TRACKERS_LIST;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The address is LocalDocument.TRACKERS_LIST.asUrl() passed through buildUri with a
            // null first argument. The VIEW intent is then delivered directly to the launcher's
            // intentHandler rather than started as an activity.
            intent.setData(protectSlidePanelLauncher.buildUri(null, localDocument.asUrl()));
            protectSlidePanelLauncher.intentHandler.onNewIntent(intent);
        } else {
            this.ytpController.showPopup$1("menu");
        }
    }
}
