/*
 * Offers a menu entry that turns page translation on or off for the tab the menu belongs to.
 * shouldBeShown, updateItem and onClick each look up the translator controller again through the
 * delegate's menu tab provider, and each falls back or returns early when there is no tab or no
 * controller. updateItem chooses between the enable data and the lazily built disable data,
 * together with the matching statistics string, based on the current translator mode. onClick
 * resets a floating-button counter when translation is being turned off, then switches the mode.
 */
package com.yandex.browser.customtab.compose.menu.item;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode;
import kotlin.Unit;

import android.content.Context;

import coil.util._Lifecycles;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TranslatorComposeMenuItem extends ComposeRegularMenuItem {

    public final Context context;
    public final MenuResourceProvider menuResourceProvider;
    public final FullSiteMenuItemDelegate delegate;
    public final Object disableTranslatorMenuItemData$delegate;
    public final MenuItemData.RegularMenuItemData enableTranslatorMenuItemData;
    /**
     * Not final because updateItem rewrites it, so getStatString reports the label from the last
     * refresh. It starts as "translator on" to match the enable data passed to the base class.
     */
    public String statString;

    public TranslatorComposeMenuItem(
        Context context,
        MenuResourceProvider menuResourceProvider,
        FullSiteMenuItemDelegate fullSiteMenuItemDelegate
    ) {
        super(
            new MenuItemData.RegularMenuItemData(
                context.getResources().getString(menuResourceProvider.getStringId(63)),
                context.getDrawable(menuResourceProvider.getDrawableId(32)),
                context.getResources().getString(menuResourceProvider.getStringId(64)),
                HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE,
                false));
        this.context = context;
        this.menuResourceProvider = menuResourceProvider;
        this.delegate = fullSiteMenuItemDelegate;
        // Keeps the enable data that the base constructor stored in menuItemData, so updateItem
        // can switch back to it after showing the disable data.
        enableTranslatorMenuItemData = menuItemData;
        disableTranslatorMenuItemData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TranslatorComposeMenuItem$DisableTranslatorMenuItemData(this));
        statString = "translator on";
    }

    @Override
    public final String getStatString() {
        return this.statString;
    }

    @Override
    public boolean shouldBeShown() {
        TranslatorController translatorController;
        BrowserMenuTabController activeTabForMenu = this.delegate.menuTabProvider.getActiveTabForMenu();
        // The item is hidden when there is no active tab or the tab has no translator controller;
        // otherwise the controller decides.
        if (activeTabForMenu == null || (translatorController = activeTabForMenu.getTranslatorController()) == null) {
            return false;
        }
        return translatorController.isMenuTranslatorButtonEnabled();
    }

    @Override
    public final void updateItem() {
        TranslatorController translatorController;
        FullSiteMenuItemDelegate fullSiteMenuItemDelegate = this.delegate;
        BrowserMenuTabController activeTabForMenu = fullSiteMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
        // bool is never reassigned, so with no tab or no controller, null is passed to orFalse
        // instead of a mode value.
        Boolean bool = null;
        if (activeTabForMenu != null) {
            translatorController = activeTabForMenu.getTranslatorController();
        } else {
            translatorController = null;
        }
        if (_Lifecycles.orFalse(translatorController != null ? Boolean.valueOf(translatorController.isInTranslatorMode()) : bool)) {
            // While translation is on, the entry offers turning it off, and statistics are
            // reported as "translator off".
            menuItemData = (MenuItemData.RegularMenuItemData) ((Lazy) disableTranslatorMenuItemData$delegate).getValue();
            this.statString = "translator off";
            return;
        }
        menuItemData = this.enableTranslatorMenuItemData;
        this.statString = "translator on";
    }

    @Override
    public final void onClick() {
        TranslatorController translatorController;
        super.onClick();
        FullSiteMenuItemDelegate fullSiteMenuItemDelegate = this.delegate;
        BrowserMenuTabController activeTabForMenu = fullSiteMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
        translatorController = activeTabForMenu != null ? activeTabForMenu.getTranslatorController() : null;
        // Without a controller, the click ends after the base onClick, with no mode switch and no
        // counter reset.
        if (translatorController == null) {
            return;
        }
        // desktopModeIcon.value is read as a ShowFabRule. When it is null, only the counter reset
        // is skipped and the mode still switches.
        Object value = fullSiteMenuItemDelegate.desktopModeIcon.value;
        if (value != null) {
            ShowFabRule showFabRule = (ShowFabRule) value;
            // Checked before switchTranslatorMode, so it sees the mode being left: the counter
            // resets only when translation is turned off.
            if (translatorController.isInTranslatorMode()) {
                showFabRule.resetPersistentCounter();
            }
        }
        translatorController.switchTranslatorMode(0);
    }
}
