/*
 * Lazily builds an omnibar item whose enabled state and title follow mState and the active tab.
 * Its icon and icon colouring follow whether an optional neuromenu promo controller wants a promo.
 * create supplies two callbacks. The first recomputes enabled state and title and reports a promo
 * impression. The second recomputes the icon and the default-colour flag. setState and setListener
 * only store values for later reads.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.NeuromenuPromoController;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;

public final class AliceReaderMenuItemController extends LazyOmnibarMenuItemProvider implements MenuAliceReaderController {
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final MenuTabProvider mMenuTabProvider;
    public PipVideoOverlayHolderImpl$1 mDelegate = null;
    public final Optional mTrayIcon;
    /**
     * The starting value of 1 yields an enabled item titled with key 1111 once a tab exists; 0
     * disables the item and 2 switches the title key to 1112.
     */
    public int mState = 1;
    public final Optional mNeuromenuPromoController;

    public AliceReaderMenuItemController(
        OmnibarMenuResourceProvider resourceProvider,
        BrowserMenuTabProvider menuTabProvider,
        Optional trayIcon,
        Optional neuromenuPromoController
    ) {
        mResourceProvider = resourceProvider;
        mMenuTabProvider = menuTabProvider;
        mTrayIcon = trayIcon;
        mNeuromenuPromoController = neuromenuPromoController;

        ((MutableOmnibarMenuItem) this.get()).setUseDefaultColorForIcon(shouldShowPromo());
    }

    @Override // com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider
    public final Object create() {
        int title = 1111;
        // Key 95 is the promo icon and 84 is the regular one; with an empty Optional the result is
        // always 84.
        int icon = shouldShowPromo() ? 95 : 84;
        return new MutableOmnibarMenuItem(mResourceProvider.getString(title), mResourceProvider.getDrawable(icon), "alice read page", new MenuItemClickListener(this, 6), false, null, () -> {
                BrowserMenuTabController activeTab = mMenuTabProvider.getActiveTabForMenu();
                MutableOmnibarMenuItem item = (MutableOmnibarMenuItem) get();
                int title1 = 1111;
                // Trace: with no tab, the item is disabled with key 1111. With a tab and mState 0
                // it is also disabled. With a tab and mState 2 it is enabled with key 1112.
                if (activeTab == null || mState == 0) {
                    item.setEnabled(false);
                } else {
                    item.setEnabled(true);
                    if (mState == 2) {
                        title1 = 1112;
                    }
                }
                item.setTitle(mResourceProvider.getString(title1));

                // Neuromenu
                Optional mNeuromenuPromoControllerOptional = mNeuromenuPromoController;
                if (mNeuromenuPromoControllerOptional.value != null) {
                    NeuromenuPromoController mNeuromenuPromoController = (NeuromenuPromoController) mNeuromenuPromoControllerOptional.value;
                    // The impression is reported only when a promo is wanted and the item ended up
                    // enabled, and again on each run of this callback that meets both conditions.
                    if (mNeuromenuPromoController.shouldShowPromo() && ((MutableOmnibarMenuItem) get()).getEnabled()) {
                        mNeuromenuPromoController.onPromoNeuromenuItemShown();
                    }
                }
            }, () -> {
                MutableOmnibarMenuItem item = (MutableOmnibarMenuItem) get();

                // Refreshing the icon separately lets the promo state change after creation
                // without rebuilding the item.
                int icon1 = 95;
                if (!shouldShowPromo()) {
                    icon1 = 84;
                }
                item.setIcon(mResourceProvider.getDrawable(icon1));

                item.setUseDefaultColorForIcon(shouldShowPromo());
            });
    }

    /**
     * An absent controller counts as no promo, so every promo-dependent choice falls back to the
     * regular icon and colour.
     */
    public final boolean shouldShowPromo() {
        Optional mNeuromenuPromoControllerOptional = mNeuromenuPromoController;
        if (mNeuromenuPromoControllerOptional.isPresent()) {
            if (((NeuromenuPromoController) mNeuromenuPromoControllerOptional.get()).shouldShowPromo()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.yandex.browser.omnibar.menu.items.MenuAliceReaderController
    public final void setListener(PipVideoOverlayHolderImpl$1 delegate) {
        this.mDelegate = delegate;
    }

    @Override // com.yandex.browser.omnibar.menu.items.MenuAliceReaderController
    public final void setState(int i) {
        this.mState = i;
    }
}
