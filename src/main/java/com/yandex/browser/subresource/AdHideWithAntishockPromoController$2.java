/*
 * Waits for the main menu to open on behalf of the promo controller. On the first opening it
 * unregisters itself, clears the controller's reference and dismisses the promo info bar. Before
 * dismissing, it gives the bar a close listener tagged with the "menu" source, the page URL and
 * the incognito flag.
 */
package com.yandex.browser.subresource;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$$ExternalSyntheticLambda5;

import com.yandex.browser.base.menu.MenuControllerEvents$Observer;
import com.yandex.browser.menu.DefaultMenuController;

import org.chromium.components.infobars.InfoBar;

public final class AdHideWithAntishockPromoController$2 implements MenuControllerEvents$Observer {
    public final String val$url;
    public final boolean val$isIncognito;
    public final AdHideWithAntishockPromoController this$0;

    public AdHideWithAntishockPromoController$2(AdHideWithAntishockPromoController controller, String url,
            boolean isIncognito) {
        val$url = url;
        val$isIncognito = isIncognito;
        this$0 = controller;
    }

    @Override
    public final void onMenuShow() {
        AdHideWithAntishockPromoController controller = this$0;
        ((DefaultMenuController) controller.mMenuController.get()).mMenuControllerEvents.mObservers.removeObserver(this);
        // Clearing the field after unregistering makes this a one-shot observer. Later menu
        // openings reach nothing.
        controller.mMenuObserver = null;
        InfoBar infoBar = controller.mInfoBar;
        // A null bar means only the unregistering is done.
        if (infoBar != null) {
            // The close listener is assigned before the dismiss call, so it is already attached
            // when the bar closes.
            infoBar.mOnCloseListener = new DefaultTrackSelector$$ExternalSyntheticLambda5(val$url, this$0, "menu",
                    val$isIncognito);
            infoBar.dismissJavaOnlyInfoBar();
        }
    }
}
