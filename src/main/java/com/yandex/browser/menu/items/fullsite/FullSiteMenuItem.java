/*
 * Six menu items share this class: desktop site toggle, ad-blocking switch, background change,
 * history clearing, dashboard add, and page translator toggle. Each constructor fixes the variant
 * number, passes its layout controller to BaseMenuItem and stores two collaborators in the two
 * Object fields. Every overridden method switches on variant and casts those fields back, so each
 * field must hold the type its constructor stored for that variant. Variants 0, 4 and 5 keep a
 * MenuItemStatHolder: updateItemView rewrites its statString, and getStatString reads it, so the
 * reported stat follows the last view refresh.
 */
package com.yandex.browser.menu.items.fullsite;

import J.N;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.room.util.DBUtilApp;

import coil.util._Lifecycles;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.gallery.WebGalleryHelper;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.antiad.AntiAdCheckMenuItemDelegate;
import com.yandex.browser.menu.items.antiad.AntiAdCheckboxMenuItemController;
import com.yandex.browser.menu.items.antiad.AntiAdCheckboxMenuItemController$ViewHolder;
import com.yandex.browser.menu.items.dashboard.DashboardEditor;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabgroups.history.HistoryDeletePopupController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class FullSiteMenuItem extends BaseMenuItem {
    // Selects which of the merged menu item behaviours this instance has
    public final int variant;
    /**
     * Per variant: 0 FullSiteMenuItemDelegate, 1 the checkbox layout controller, 2 Activator, 3
     * BrowserMenuTabProvider, 4 DashboardEditor, 5 a MenuItemStatHolder.
     */
    public final Object mFullSiteMenuItemDelegate;
    /**
     * Per variant: 0 a MenuItemStatHolder, 1 AntiAdCheckMenuItemDelegate, 2
     * WebGalleryHelper, 3 the popup provider, 4 a MenuItemStatHolder, 5
     * FullSiteMenuItemDelegate.
     */
    public final Object mViewUpdater;

    /**
     * Translator variant (5). The holder goes into mFullSiteMenuItemDelegate and the delegate into
     * mViewUpdater, the reverse of variant 0, so every variant-5 branch reads the fields in that
     * swapped order.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, MenuResourceProvider menuResourceProvider, FullSiteMenuItemDelegate fullSiteMenuItemDelegate) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_translator));
        this.variant = 5;
        // The holder keeps the delegate, the resources and the stat string. updateItemView later
        // rewrites the stat string to "translator on" or "translator off".
        MenuItemStatHolder cacheRequestsQueue = new MenuItemStatHolder();
        cacheRequestsQueue.source = fullSiteMenuItemDelegate;
        cacheRequestsQueue.resources = menuResourceProvider;
        cacheRequestsQueue.statString = "translator off";
        this.mFullSiteMenuItemDelegate = cacheRequestsQueue;
        this.mViewUpdater = fullSiteMenuItemDelegate;
    }

    /**
     * Desktop site variant (0). The delegate drives visibility and clicks, and the holder drives
     * label refresh and the stat. The initial "full site off" stays until updateItemView finds a
     * menu tab that offers a desktop version.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, FullSiteMenuItemDelegate fullSiteMenuItemDelegate, MenuTabProvider menuTabProvider, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_full_site));
        this.variant = 0;
        // The holder keeps the tab provider, the resources and the stat string.
        MenuItemStatHolder updatedTabFactory = new MenuItemStatHolder();
        updatedTabFactory.source = menuTabProvider;
        updatedTabFactory.resources = menuResourceProvider;
        updatedTabFactory.statString = "full site off";
        this.mViewUpdater = updatedTabFactory;
        this.mFullSiteMenuItemDelegate = fullSiteMenuItemDelegate;
    }

    /**
     * Dashboard variant (4). The editor is stored twice: directly, for shouldBeShown and
     * onItemClick, and inside the holder, for updateItemView.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, DashboardEditor dashboardEditor, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_dashboard));
        this.variant = 4;
        this.mFullSiteMenuItemDelegate = dashboardEditor;
        // The holder keeps the editor, the resources and the stat string, starting as "tablo add".
        MenuItemStatHolder featuresCommon = new MenuItemStatHolder();
        featuresCommon.source = dashboardEditor;
        featuresCommon.resources = menuResourceProvider;
        featuresCommon.statString = "tablo add";
        this.mViewUpdater = featuresCommon;
    }

    /**
     * History clearing variant (3). The icon and texts come from resource indices 6, 10 and 11
     * here and never change, because updateItemView does nothing for this variant. The Lazy is
     * resolved only in onItemClick.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, BrowserMenuTabProvider browserMenuTabProvider, MenuResourceProvider menuResourceProvider, Lazy yatagan$PilotServiceComponent$ProviderImpl) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_clear_history, menuResourceProvider.getDrawableId(6), menuResourceProvider.getStringId(10), menuResourceProvider.getStringId(11)));
        this.variant = 3;
        this.mFullSiteMenuItemDelegate = browserMenuTabProvider;
        this.mViewUpdater = yatagan$PilotServiceComponent$ProviderImpl;
    }

    /**
     * Ad-blocking variant (1). It uses its own checkbox controller instead of the factory's
     * regular one. mLayoutController is read only after the super call has stored it, so the copy
     * in mFullSiteMenuItemDelegate is that same checkbox controller.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, AntiAdCheckMenuItemDelegate antiAdCheckMenuItemDelegate) {
        super(new AntiAdCheckboxMenuItemController(menuItemLayoutControllerFactory.mContext, menuItemLayoutControllerFactory.mMenuThemeController));
        this.variant = 1;
        this.mFullSiteMenuItemDelegate = this.mLayoutController;
        this.mViewUpdater = antiAdCheckMenuItemDelegate;
    }

    /**
     * Background variant (2). The label and icon are fixed from indices 5, 8 and 9. The Activator
     * only decides visibility, and the gallery helper handles clicks.
     */
    public FullSiteMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, Activator activator, MenuResourceProvider menuResourceProvider, WebGalleryHelper webGalleryHelper) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_change_background, menuResourceProvider.getDrawableId(5), menuResourceProvider.getStringId(8), menuResourceProvider.getStringId(9)));
        this.variant = 2;
        this.mFullSiteMenuItemDelegate = activator;
        this.mViewUpdater = webGalleryHelper;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        // Variants 0, 4 and 5 return whatever updateItemView last stored. Variant 1 returns the
        // opposite of the page state: isEnabledOnPage true gives "ad hide with antishock off".
        // Variants 2 and 3 return constants.
        switch (this.variant) {
            case 0:
                return ((MenuItemStatHolder) this.mViewUpdater).statString;
            case 1:
                return ((AntiAdCheckMenuItemDelegate) this.mViewUpdater).isEnabledOnPage ? "ad hide with antishock off" : "ad hide with antishock on";
            case 2:
                return "background";
            case 3:
                return "history clear";
            case 4:
                return ((MenuItemStatHolder) this.mViewUpdater).statString;
            default:
                return ((MenuItemStatHolder) this.mFullSiteMenuItemDelegate).statString;
        }
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final boolean shouldBeShown() {
        switch (this.variant) {
            case 0:
                // Only this variant asks for getActiveTab. The other tab-based variants use
                // getActiveTabForMenu.
                BrowserMenuTabController activeTab = ((FullSiteMenuItemDelegate) this.mFullSiteMenuItemDelegate).menuTabProvider.getActiveTab();
                // With no active tab, orFalse receives null and isDesktopVersionAvailable is never
                // called.
                return _Lifecycles.orFalse(activeTab != null ? Boolean.valueOf(activeTab.isDesktopVersionAvailable()) : null);
            case 1:
                ((AntiAdCheckMenuItemDelegate) this.mViewUpdater).getClass();
                return true;
            case 2:
                Activator activator = (Activator) this.mFullSiteMenuItemDelegate;
                // Hidden only while the activator is active and its activation's tab group is
                // incognito. When the activator is inactive, the short-circuit returns true
                // without calling provideActivationInfo.
                return !activator.isActive() || !activator.provideActivationInfo().mTabGroupId.isIncognito();
            case 3:
                // Shown only when a menu tab exists and its history tab group is active. A null
                // tab or any other tab kind falls through to false.
                BrowserMenuTabController activeTabForMenu = ((MenuTabProvider) this.mFullSiteMenuItemDelegate).getActiveTabForMenu();
                if (activeTabForMenu != null) {
                    boolean historyTabGroupActive;
                    // Only the tab-backed controller variant can have an active history tab group
                    switch (activeTabForMenu.mTabKind) {
                        case 0:
                            historyTabGroupActive = ((BaseTabController) activeTabForMenu.mBaseTabController).isHistoryTabGroupActive();
                            break;
                        default:
                            historyTabGroupActive = false;
                            break;
                    }
                    if (historyTabGroupActive) {
                        return true;
                    }
                }
                return false;
            case 4:
                DashboardEditor dashboardEditor = (DashboardEditor) this.mFullSiteMenuItemDelegate;
                BrowserMenuTabController activeTabForMenu2 = dashboardEditor.mMenuTabProvider.getActiveTabForMenu();
                // Needs a menu tab that reports isDashboardAndBookmarksStorable. A null tab hides
                // the item before the editor's status is queried, and the getStatus result does
                // not affect the returned true.
                if (activeTabForMenu2 == null || !activeTabForMenu2.isDashboardAndBookmarksStorable()) {
                    return false;
                }
                dashboardEditor.getStatus();
                return true;
            default:
                // The translator item needs a menu tab that has a TranslatorController. When both
                // exist, visibility comes from isMenuTranslatorButtonEnabled, and a missing tab or
                // controller hides the item.
                BrowserMenuTabController activeTabForMenu3 = ((FullSiteMenuItemDelegate) this.mViewUpdater).menuTabProvider.getActiveTabForMenu();
                TranslatorController translatorController = activeTabForMenu3 != null ? activeTabForMenu3.getTranslatorController() : null;
                if (translatorController == null) {
                    return false;
                }
                return translatorController.isMenuTranslatorButtonEnabled();
        }
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public void updateItem() {
        switch (this.variant) {
            case 1:
                AntiAdCheckMenuItemDelegate antiAdCheckMenuItemDelegate = (AntiAdCheckMenuItemDelegate) this.mViewUpdater;
                // Only the ad-blocking variant refreshes its delegate here. The enabled flag and
                // blocked count are re-read from the page's web contents before super.updateItem,
                // so getStatString and updateItemView then see this page's values.
                antiAdCheckMenuItemDelegate.isEnabledOnPage = N.M7H9IDpi(antiAdCheckMenuItemDelegate.getWebContents());
                antiAdCheckMenuItemDelegate.blockedCount = N.My_sWGog(antiAdCheckMenuItemDelegate.getWebContents());
                super.updateItem();
                return;
            default:
                super.updateItem();
                return;
        }
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public void updateItemView() {
        switch (this.variant) {
            case 0:
                // Desktop site label. A tab already in desktop mode gets text 66, icon 21,
                // description 41 and stat "full site off". A tab that offers but is not using
                // desktop mode gets text 40, icon 22, description 42 and stat "full site on".
                MenuItemStatHolder updatedTabFactory = (MenuItemStatHolder) this.mViewUpdater;
                MenuItemLayoutController menuItemLayoutController = this.mLayoutController;
                MenuResourceProvider menuResourceProvider = updatedTabFactory.resources;
                BrowserMenuTabController activeTabForMenu = ((MenuTabProvider) updatedTabFactory.source).getActiveTabForMenu();
                if (activeTabForMenu != null && activeTabForMenu.isDesktopVersionAvailable()) {
                    if (activeTabForMenu.isDesktopVersion()) {
                        menuItemLayoutController.setText(menuResourceProvider.getStringId(66));
                        menuItemLayoutController.setIconStart(menuResourceProvider.getDrawableId(21));
                        menuItemLayoutController.setContentDescription(menuResourceProvider.getStringId(41));
                        updatedTabFactory.statString = "full site off";
                        return;
                    } else {
                        menuItemLayoutController.setText(menuResourceProvider.getStringId(40));
                        menuItemLayoutController.setIconStart(menuResourceProvider.getDrawableId(22));
                        menuItemLayoutController.setContentDescription(menuResourceProvider.getStringId(42));
                        updatedTabFactory.statString = "full site on";
                        return;
                    }
                }
                // No menu tab, or a tab without a desktop version, leaves the previous label and
                // stat string in place.
                return;
            case 1:
                AntiAdCheckboxMenuItemController antiAdCheckboxMenuItemController = (AntiAdCheckboxMenuItemController) this.mFullSiteMenuItemDelegate;
                AntiAdCheckMenuItemDelegate antiAdCheckMenuItemDelegate = (AntiAdCheckMenuItemDelegate) this.mViewUpdater;
                boolean isEnabledOnPage = antiAdCheckMenuItemDelegate.isEnabledOnPage;
                int blockedCount = antiAdCheckMenuItemDelegate.blockedCount;
                // The switch and subtitle come from the view holder kept in the checkbox
                // controller's layout bean, not from mLayoutController.
                AntiAdCheckboxMenuItemController$ViewHolder viewHolder = (AntiAdCheckboxMenuItemController$ViewHolder) antiAdCheckboxMenuItemController.mLayoutBean.viewHolder();
                TextView subTextView = viewHolder.subTextView;
                SwitchCompat enabledSwitch = viewHolder.enabledSwitch;
                // Detach the listener so that restoring the state does not trigger a toggle
                enabledSwitch.setOnCheckedChangeListener(null);
                enabledSwitch.setChecked(isEnabledOnPage);
                // The subtitle needs both an enabled page and a count other than -1. For example,
                // enabled with 3 blocked shows the plural string for 3 in the theme's secondary
                // text color and makes the subtitle VISIBLE (0). A disabled page or a count of -1
                // makes it GONE (8).
                if (isEnabledOnPage && blockedCount != -1) {
                    subTextView.setText(enabledSwitch.getContext().getResources().getQuantityString(R.plurals.bro_anti_ad_blocked_plural, blockedCount, Integer.valueOf(blockedCount)));
                    subTextView.setTextColor(viewHolder.mThemeController.mCurrentTheme.getSecondaryTextColor());
                    subTextView.setVisibility(0);
                } else {
                    subTextView.setVisibility(8);
                }
                // The holder is reattached only after setChecked, so user toggles reach it again
                // without the refresh itself counting as one.
                enabledSwitch.setOnCheckedChangeListener(viewHolder);
                return;
            case 2:
            case 3:
            default:
                // Variants 2 and 3 keep the static label their constructors gave them.
                return;
            case 4:
                MenuItemStatHolder featuresCommon = (MenuItemStatHolder) this.mViewUpdater;
                MenuItemLayoutController menuItemLayoutController2 = this.mLayoutController;
                ((DashboardEditor) featuresCommon.source).getStatus();
                MenuResourceProvider menuResourceProvider2 = featuresCommon.resources;
                menuItemLayoutController2.setIconStart(menuResourceProvider2.getDrawableId(13));
                menuItemLayoutController2.setText(menuResourceProvider2.getStringId(26));
                menuItemLayoutController2.setContentDescription(menuResourceProvider2.getStringId(27));
                featuresCommon.statString = "tablo full";
                return;
            case 5:
                MenuItemStatHolder cacheRequestsQueue = (MenuItemStatHolder) this.mFullSiteMenuItemDelegate;
                MenuItemLayoutController menuItemLayoutController3 = this.mLayoutController;
                MenuResourceProvider menuResourceProvider3 = cacheRequestsQueue.resources;
                // The translator icon is set on every refresh, while text, description and stat
                // depend on the mode below.
                menuItemLayoutController3.setIconStart(menuResourceProvider3.getDrawableId(32));
                FullSiteMenuItemDelegate fullSiteMenuItemDelegate = (FullSiteMenuItemDelegate) cacheRequestsQueue.source;
                BrowserMenuTabController activeTabForMenu3 = fullSiteMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
                TranslatorController translatorController = activeTabForMenu3 != null ? activeTabForMenu3.getTranslatorController() : null;
                // A missing tab or controller hands orFalse null instead of calling
                // isInTranslatorMode.
                boolean orFalse = _Lifecycles.orFalse(translatorController != null ? Boolean.valueOf(translatorController.isInTranslatorMode()) : null);
                // In translator mode the item shows text 61 and description 62 with stat
                // "translator off". Otherwise it shows text 63 and description 64 with stat
                // "translator on".
                if (orFalse) {
                    menuItemLayoutController3.setText(menuResourceProvider3.getStringId(61));
                    cacheRequestsQueue.statString = "translator off";
                    menuItemLayoutController3.setContentDescription(menuResourceProvider3.getStringId(62));
                    return;
                } else {
                    menuItemLayoutController3.setText(menuResourceProvider3.getStringId(63));
                    cacheRequestsQueue.statString = "translator on";
                    menuItemLayoutController3.setContentDescription(menuResourceProvider3.getStringId(64));
                    return;
                }
        }
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        switch (this.variant) {
            case 0:
                // Like shouldBeShown for this variant, the click acts on getActiveTab. With no
                // active tab nothing happens.
                FullSiteMenuItemDelegate fullSiteMenuItemDelegate = (FullSiteMenuItemDelegate) this.mFullSiteMenuItemDelegate;
                BrowserMenuTabController activeTab = fullSiteMenuItemDelegate.menuTabProvider.getActiveTab();
                DBUtilApp.assertsAreIgnored();
                if (activeTab != null) {
                    activeTab.switchDesktopVersion();
                    // After the switch, the optional icon's upPriority is called with the tab's
                    // getChromiumTab result. An empty optional leaves only the mode switch done.
                    Optional optional = fullSiteMenuItemDelegate.desktopModeIcon;
                    DesktopModeIcon desktopModeIcon = (DesktopModeIcon) optional.value;
                    if (desktopModeIcon != null) {
                        desktopModeIcon.upPriority(activeTab.getChromiumTab());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((AntiAdCheckMenuItemDelegate) this.mViewUpdater).onClick();
                return;
            case 2:
                ((WebGalleryHelper) this.mViewUpdater).openWebGallery();
                return;
            case 3:
                ((HistoryDeletePopupController) ((Lazy) this.mViewUpdater).get()).show(4);
                return;
            case 4:
                DashboardEditor dashboardEditor = (DashboardEditor) this.mFullSiteMenuItemDelegate;
                // Adds or removes the tab on the dashboard, keyed by the title holder's current
                // active title.
                dashboardEditor.addOrRemoveTabToDashboard(dashboardEditor.mTitleHolder.mActiveTitle);
                return;
            default:
                // Does nothing without a menu tab and its TranslatorController. The optional is
                // read from the delegate's desktopModeIcon field but cast to ShowFabRule here.
                FullSiteMenuItemDelegate fullSiteMenuItemDelegate2 = (FullSiteMenuItemDelegate) this.mViewUpdater;
                BrowserMenuTabController activeTabForMenu = fullSiteMenuItemDelegate2.menuTabProvider.getActiveTabForMenu();
                TranslatorController translatorController = activeTabForMenu != null ? activeTabForMenu.getTranslatorController() : null;
                if (translatorController != null) {
                    Optional optional2 = fullSiteMenuItemDelegate2.desktopModeIcon;
                    ShowFabRule showFabRule = (ShowFabRule) optional2.value;
                    // The counter reset uses isInTranslatorMode as read before
                    // switchTranslatorMode(0) is called. An absent ShowFabRule skips the reset but
                    // still switches.
                    if (showFabRule != null && translatorController.isInTranslatorMode()) {
                        showFabRule.resetPersistentCounter();
                    }
                    translatorController.switchTranslatorMode(0);
                    return;
                }
                return;
        }
    }
}
