/*
 * Keeps the promo controller's record of which shown omnibar tray icon carries the blocked ad
 * counter. On every tray update it scans the shown elements in order and unwraps dispatched icons
 * to reach their delegate. The first simple protect icon whose helper reports a counter is stored
 * on the controller, or null if there is none, and the controller then re-evaluates the promo.
 */
package com.yandex.browser.subresource;

import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsController$ShownElementsListener;
import com.yandex.browser.protect.icons.DispatchedProtectIcon;
import com.yandex.browser.protect.icons.SimpleProtectIcon;

import java.util.Iterator;

public final class AdHideWithAntishockPromoController$TrayIconObserver implements TrayIconsController$ShownElementsListener {
    /**
     * The controller whose icon field is written and whose promo check is run.
     */
    public final AdHideWithAntishockPromoController this$0;

    public AdHideWithAntishockPromoController$TrayIconObserver(AdHideWithAntishockPromoController controller) {
        this.this$0 = controller;
    }

    // Finds the first shown protect icon that displays the blocked ad counter.
    @Override
    public final void onElementsUpdated() {
        AdHideWithAntishockPromoController controller = this.this$0;
        // Stays null when no shown element qualifies, and that null blocks the promo while the
        // counter is enabled.
        SimpleProtectIcon icon = null;
        Iterator iterator = ((OmnibarTrayIconsController) controller.mTrayIconsController.get()).mShownElements
                .iterator();
        while (iterator.hasNext()) {
            TrayElement element = (TrayElement) iterator.next();
            // Tray elements that wrap no icon cannot show the counter, so they are skipped.
            if (!(element instanceof TrayIconElement)) {
                continue;
            }
            TrayIcon trayIcon = ((TrayIconElement) element).trayIcon;
            // A dispatched icon is replaced by its delegate, so the check below sees the
            // underlying simple protect icon.
            if (trayIcon instanceof DispatchedProtectIcon) {
                trayIcon = ((DispatchedProtectIcon) trayIcon).delegate;
            }
            if (trayIcon instanceof SimpleProtectIcon) {
                SimpleProtectIcon simpleIcon = (SimpleProtectIcon) trayIcon;
                // A simple protect icon without a counter does not count; the scan goes on to the
                // next element.
                if (simpleIcon.mAntiAdPromoCounterIconHelper.hasCounter()) {
                    icon = simpleIcon;
                    break;
                }
            }
        }
        // The field is written before processAdState runs, so the check uses this scan's result.
        // Example: one shown icon loses its counter, the field becomes null, and a highlight made
        // earlier is undone.
        controller.mVisibleIconWithCounter = icon;
        controller.processAdState();
    }
}
