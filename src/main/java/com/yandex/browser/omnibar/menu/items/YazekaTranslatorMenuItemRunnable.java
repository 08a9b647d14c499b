/*
 * Runs one of two updates on the translator menu item, chosen by the selector stored at
 * construction. The item is fetched through the controller's get on every run, so the runnable
 * keeps no item of its own. Selector 0 reads the active menu tab and its TranslatorController to
 * set the enabled state, title and stat string, and may report a neuromenu promo impression. Every
 * other selector only resets the icon to resource 1123.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.NeuromenuPromoController;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class YazekaTranslatorMenuItemRunnable implements Runnable{
    /**
     * The shown controller passes 0 or 1; any non-zero value takes the default branch.
     */
    public final int classId;
    public final YazekaTranslatorMenuItemController controller;

    public YazekaTranslatorMenuItemRunnable(YazekaTranslatorMenuItemController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        YazekaTranslatorMenuItemController controller ;
        // 0 refreshes the item state from the active tab, anything else refreshes the icon
        switch (this.classId) {
            case 0:
                controller = this.controller;
                BrowserMenuTabController activeTabForMenu = controller.menuTabProvider.getActiveTabForMenu();
                // The cast throws ClassCastException if the controller's get returns any other
                // item type.
                MutableOmnibarMenuItem mutableOmnibarMenuItem = (MutableOmnibarMenuItem) ((BaseOmnibarMenuItem) controller.get());
                // With no active tab the item is only disabled. The title and stat string keep
                // their previous values, and no promo is reported.
                if (activeTabForMenu == null) {
                    mutableOmnibarMenuItem.setEnabled(false);
                    return;
                }
                TranslatorController translatorController = activeTabForMenu.getTranslatorController();
                // The enabled state is set before the promo check below, so that check sees the
                // value just read from the translator.
                mutableOmnibarMenuItem.setEnabled(translatorController.isMenuTranslatorButtonEnabled());
                boolean isInTranslatorMode = translatorController.isInTranslatorMode();
                // Example: in translator mode the title comes from id 65 and the stat string
                // becomes "translator off"; otherwise id 64 and "translator on".
                mutableOmnibarMenuItem.setTitle(controller.resourceProvider.getString(isInTranslatorMode ? 65 : 64));
                mutableOmnibarMenuItem.setStatString(isInTranslatorMode ? "translator off" : "translator on");
                // The value is null when the Optional holds nothing, and then the promo step is
                // skipped.
                Object obj = controller.neuromenuPromoController.value;
                if (obj != null) {
                    NeuromenuPromoController neuromenuPromoController = (NeuromenuPromoController) obj;
                    // The impression is reported only when the promo should show and the item is
                    // enabled; nulling the local reference is how the skip is expressed.
                    if (!(neuromenuPromoController.shouldShowPromo() && mutableOmnibarMenuItem.getEnabled())) {
                        neuromenuPromoController = null;
                    }
                    if (neuromenuPromoController != null) {
                        neuromenuPromoController.onPromoNeuromenuItemShown();
                        return;
                    }
                    return;
                }
                return;
            default:
                controller = this.controller;
                Object obj2 = ((BaseOmnibarMenuItem) controller.get());
                ((MutableOmnibarMenuItem) obj2).setIcon(controller.resourceProvider.getDrawable(1123));
                return;
        }
    }
}
