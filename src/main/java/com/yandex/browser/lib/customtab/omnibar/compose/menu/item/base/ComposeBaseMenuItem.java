/*
 * Base for clickable menu items. It keeps the click listener that a configuration binds to it. On
 * click, it finds the owner object in that listener and passes the item to the outer listener the
 * owner holds. By default an item is shown, asks to hide the menu when clicked, and does nothing
 * on updateItem; subclasses may override these.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabAntiAdMenuConfiguration;

public abstract class ComposeBaseMenuItem implements ComposeMenuItem {
    public ComposeMenuItemClickListener listener;

    /**
     * Does nothing until setListener has run. It also drops the click if the owner's outer
     * listener is still null.
     */
    public void onClick() {
        ComposeMenuItemClickListener listener = this.listener;
        if (listener != null) {
            // The shared lambda class dispatches on its id to find the owner's click listener
            switch (listener.$r8$classId) {
                case 16:
                    // Read at click time rather than at binding time, so replacing the
                    // configuration's listener needs no rebinding of items.
                    CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 configurationListener = ((ComposeCustomTabAntiAdMenuConfiguration) listener.f$0).listener;
                    if (configurationListener != null) {
                        configurationListener.onItemClick(this);
                    }
                    break;
                case 17:
                    // For id 17 the owner is a FeaturesCommon, and its mManager field holds the
                    // outer listener.
                    CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 managerListener = (CardsAccessorySheetViewModel$$ExternalSyntheticLambda2) ((FeaturesCommon) listener.f$0).mManager;
                    if (managerListener != null) {
                        managerListener.onItemClick(this);
                    }
                    break;
                default:
                    // Any id other than 16 or 17 treats f$0 as a CacheRequestsQueue whose
                    // mCurrentRequest holds the outer listener. An owner of another type fails
                    // this cast with ClassCastException.
                    CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 requestListener = (CardsAccessorySheetViewModel$$ExternalSyntheticLambda2) ((CacheRequestsQueue) listener.f$0).mCurrentRequest;
                    if (requestListener != null) {
                        requestListener.onItemClick(this);
                    }
                    break;
            }
        }
    }

    @Override
    public final void setListener(ComposeMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldBeShown() {
        return true;
    }

    @Override
    public boolean shouldHideMenu() {
        return true;
    }

    @Override
    public void updateItem() {
    }
}
