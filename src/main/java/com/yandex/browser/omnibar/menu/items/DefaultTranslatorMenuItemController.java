/*
 * Supplies the omnibar menu item that switches page translation for the menu's active tab, and can
 * mark it with a neuromenu promo. create() builds the item with two callbacks. The first reads the
 * active tab's TranslatorController to set the enabled state, title and statistics string, and
 * reports a promo impression. The second recomputes the icon and its colouring from
 * shouldShowPromo(). Both fetch the item again through get() instead of capturing a reference to
 * it.
 */
package com.yandex.browser.omnibar.menu.items;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.NeuromenuPromoController;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;

public final class DefaultTranslatorMenuItemController extends PrintMenuItemController {
    public final MenuTabProvider mMenuTabProvider;
    public final Optional mNeuromenuPromoController;
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final Optional mShowFabRule;

    public DefaultTranslatorMenuItemController(OmnibarMenuResourceProvider resourceProvider, BrowserMenuTabProvider menuTabProvider, Optional showFabRule, Optional neuromenuPromoController) {
        this.mResourceProvider = resourceProvider;
        this.mMenuTabProvider = menuTabProvider;
        this.mShowFabRule = showFabRule;
        // All fields are assigned before get() is called here, because the default-colour flag
        // comes from shouldShowPromo(), which reads mNeuromenuPromoController.
        this.mNeuromenuPromoController = neuromenuPromoController;
        ((MutableOmnibarMenuItem) get()).setUseDefaultColorForIcon(shouldShowPromo());
    }

    @Override
    public final Object create() {
        // Drawable 94 is used while the promo applies and 32 otherwise; the item starts with title
        // 61 and the statistics string "translator off" until the first callback updates them.
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(61), this.mResourceProvider.getDrawable(shouldShowPromo() ? 94 : 32), "translator off", new MenuItemClickListener(this, 15), false, null, new Runnable() {
            @Override
            public final void run() {
                DefaultTranslatorMenuItemController defaultTranslatorMenuItemController = DefaultTranslatorMenuItemController.this;
                BrowserMenuTabController activeTabForMenu = defaultTranslatorMenuItemController.mMenuTabProvider.getActiveTabForMenu();
                MutableOmnibarMenuItem item = (MutableOmnibarMenuItem) defaultTranslatorMenuItemController.get();
                // Without an active tab there is no translator to query, so the item is only
                // disabled, and its title, statistics string and promo state keep their previous
                // values.
                if (activeTabForMenu == null) {
                    item.setEnabled(false);
                } else {
                    TranslatorController translatorController = activeTabForMenu.getTranslatorController();
                    item.setEnabled(translatorController.isMenuTranslatorButtonEnabled());
                    boolean isInTranslatorMode = translatorController.isInTranslatorMode();
                    // In translator mode the title becomes string 63 and the statistics string
                    // "translator off"; outside it they become string 61 and "translator on".
                    item.setTitle(defaultTranslatorMenuItemController.mResourceProvider.getString(isInTranslatorMode ? 63 : 61));
                    String str = "translator on";
                    if (isInTranslatorMode) {
                        str = "translator off";
                    }
                    item.setStatString(str);
                    // A null value means no promo controller was supplied, and then no impression
                    // is reported.
                    Object obj = defaultTranslatorMenuItemController.mNeuromenuPromoController.value;
                    if (obj != null) {
                        NeuromenuPromoController neuromenuPromoController = (NeuromenuPromoController) obj;
                        // The impression is reported only when the promo should show and the item
                        // is enabled, so a disabled item never counts as a shown promo.
                        if (neuromenuPromoController.shouldShowPromo() && ((MutableOmnibarMenuItem) defaultTranslatorMenuItemController.get()).getEnabled()) {
                            neuromenuPromoController.onPromoNeuromenuItemShown();
                        }
                    }
                }
            }
        }, new Runnable() {
            @Override
            public final void run() {
                DefaultTranslatorMenuItemController defaultTranslatorMenuItemController = DefaultTranslatorMenuItemController.this;
                MutableOmnibarMenuItem item = (MutableOmnibarMenuItem) defaultTranslatorMenuItemController.get();
                // Colouring and drawable are both derived from shouldShowPromo(), which keeps them
                // consistent with the icon chosen in create().
                item.setUseDefaultColorForIcon(defaultTranslatorMenuItemController.shouldShowPromo());
                item.setIcon(defaultTranslatorMenuItemController.mResourceProvider.getDrawable(defaultTranslatorMenuItemController.shouldShowPromo() ? 94 : 32));
            }
        }, false, true, new WebViewCompat$$ExternalSyntheticLambda2(this, 27));
    }

    public final boolean shouldShowPromo() {
        // An empty Optional yields false, so the promo icon and colouring apply only when a
        // controller exists and reports that the promo should show.
        Optional optional = this.mNeuromenuPromoController;
        return optional.isPresent() && ((NeuromenuPromoController) optional.get()).shouldShowPromo();
    }
}
