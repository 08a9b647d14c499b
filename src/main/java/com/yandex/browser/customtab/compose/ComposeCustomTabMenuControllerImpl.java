/*
 * Shows and hides a custom tab menu built from a ComposeMenuConfiguration, and publishes the
 * result through two flows: menuItems holds the items that passed shouldBeShown at the last show,
 * and showMenu replays the last visibility value. Every "is it shown" check reads that replay
 * cache, so hideMenu and showMenu act as guards for each other, and navigateMenu hides first so
 * that the following show is allowed. Showing is refused until onActivityCreateWithNative has set
 * isNativeReady. Pausing the activity hides the menu. Each successful show notifies observers
 * before and after it is published and logs the open to MenuReportManager.
 */
package com.yandex.browser.customtab.compose;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.os.Bundle;

import androidx.room.util.DBUtilApp;

import coil.util._Lifecycles;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.menu.MenuControllerEvents$Observer;
import com.yandex.browser.customtab.CustomTabMenuTabProvider;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.ComposeCustomTabMenuConfigurationProvider;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeMenuConfiguration;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuCloser;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem;
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class ComposeCustomTabMenuControllerImpl implements MenuController, ActivityPauseResumeWithNative {
    public final CustomTabMenuTabProvider activeTabProvider;
    /**
     * Resolved only inside showMenu, where the closer is given this controller on every successful
     * show.
     */
    public final Lazy menuCloser;
    /**
     * Supplies the default configuration and the navigation configurations, which are looked up by
     * index 0 or 1 after hasSubMenu and navigateMenu map a submenu id onto them.
     */
    public final ComposeCustomTabMenuConfigurationProvider configurationDispatcher;

    /**
     * Written only by showMenu; hideMenu leaves it as it is, so after a hide it still holds the
     * last shown list.
     */
    public final MutableStateFlow _menuItems;
    public final StateFlow menuItems;

    /**
     * An empty replay cache counts as hidden, because every reader passes lastOrNull through
     * orFalse.
     */
    public final MutableSharedFlow _showMenu;
    public final SharedFlow showMenu;

    public final BrowserKeyboardController keyboardController;
    public final MenuControllerEvents menuControllerEvents;
    public final MenuNavigationHistoryStack menuNavigationHistoryStack;
    public final PortalAccountFacadeImpl portalAccountProvider;
    public final MenuReportManager menuReporter;
    public final Optional profileStateLogParamsProvider;

    /**
     * Stays false until native initialisation; while it is false showMenu logs the request but
     * shows nothing.
     */
    public boolean isNativeReady;
    /**
     * Assigned on each successful show and never cleared here, so it can outlive a hide.
     */
    public ComposeMenuConfiguration shownMenuConfiguration;


    public ComposeCustomTabMenuControllerImpl(MenuControllerEvents menuControllerEvents, MenuReportManager menuReporter, BrowserKeyboardController keyboardController, CustomTabMenuTabProvider activeTabProvider, Lazy menuCloser, PortalAccountFacadeImpl portalAccountProvider, ComposeCustomTabMenuConfigurationProvider configurationProvider, Optional profileStateLogParamsProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.menuControllerEvents = menuControllerEvents;
        this.menuReporter = menuReporter;
        this.keyboardController = keyboardController;
        this.activeTabProvider = activeTabProvider;
        this.menuCloser = menuCloser;
        this.portalAccountProvider = portalAccountProvider;
        this.configurationDispatcher = configurationProvider;
        this.profileStateLogParamsProvider = profileStateLogParamsProvider;

        this._menuItems = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.menuItems = FlowKt.asStateFlow(_menuItems);

        // Replay of one keeps the last emitted visibility, which every shown/hidden check reads
        // back.
        // The decompiled overflow argument 2 is the enum's 1-based value: DROP_OLDEST.
        this._showMenu = SharedFlowKt.MutableSharedFlow(1, 8, BufferOverflow.DROP_OLDEST);
        this.showMenu = FlowKt.asSharedFlow(_showMenu);

        // Updated at the end of each successful show with a navigation source derived from the
        // menu index.
        this.menuNavigationHistoryStack = new MenuNavigationHistoryStack(0);

        // Registering here is what lets onActivityPauseWithNative close an open menu.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final MenuControllerEvents events() {
        return menuControllerEvents;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        this.isNativeReady = true;
    }

    @Override
    public final boolean hasSubMenu(int subMenuId) {
        Integer picked = null;
        if (subMenuId != 0) {
            if (subMenuId != 3) {
                DBUtilApp.assertsAreIgnored();
            } else {
                picked = 1;
            }
        } else {
            picked = 0;
        }
        // -1 means invalid [assertsAreIgnored] submenu id
        ComposeMenuConfiguration navigationConfiguration = this.configurationDispatcher.getNavigationConfiguration(picked != null ? picked : -1);
        // The emptiness test counts all items, whether or not shouldBeShown would keep them.
        if (navigationConfiguration != null && !((Collection) navigationConfiguration.getItems()).isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityResumeWithNative() {

    }

    @Override
    public final void onActivityPauseWithNative() {
        // Uses hide reason 1; does nothing if the menu is already hidden.
        hideMenu(1);
    }

    @Override
    public final boolean onHardwareButtonPress() {
        // Acts as a toggle: an open menu is closed, otherwise the default configuration is shown
        // with source 0. Both branches return true, even when showMenu declines.
        if (_Lifecycles.orFalse((Boolean) CollectionsKt.lastOrNull(this._showMenu.getReplayCache()))) {
            hideMenu(1);
            return true;
        }

        showMenu(configurationDispatcher.defaultMenuConfiguration, 0, 0);
        return true;
    }

    /**
     * Returns false without emitting or notifying when the menu is not currently shown.
     */
    public final boolean hideMenu(int reason) {
        MutableSharedFlow showMenuFlow = this._showMenu;
        if (!_Lifecycles.orFalse((Boolean) CollectionsKt.lastOrNull(showMenuFlow.getReplayCache()))) {
            return false;
        }
        // Emitting before the observer loop means observers that read the replay cache already see
        // the menu as hidden.
        showMenuFlow.tryEmit(Boolean.FALSE);
        Iterator it = this.menuControllerEvents.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return true;
            }
            ((MenuControllerEvents$Observer) observerListIterator.next()).onMenuHide(reason);
        }
    }

    @Override
    public final boolean hideMenuImmediately() {
        return hideMenu(1);
    }

    @Override
    public final boolean navigateMenu(int id) {
        // Closing the current menu first clears the shown flag, which showMenu would otherwise
        // reject.
        hideMenu(1);

        Integer picked = null;
        if (id != 0) {
            if (id != 3) {
                DBUtilApp.assertsAreIgnored();
            } else {
                picked = 1;
            }
        } else {
            picked = 0;
        }

        // Same id mapping as hasSubMenu: id 0 becomes index 0, id 3 becomes index 1, and anything
        // else becomes -1.
        int menuIndex = picked != null ? (Integer) picked : -1;
        ComposeMenuConfiguration configuration = this.configurationDispatcher.getNavigationConfiguration(menuIndex);

        // With no configuration the menu stays closed, because the hide above has already run, and
        // false is returned.
        if (configuration != null) {
            return showMenu(configuration, menuIndex, 2);
        } else {
            return false;
        }
    }

    @Override
    public final boolean showMainMenu() {
        // Source 3 marks this as a direct request for the main menu rather than a hardware press
        // (0) or a navigation (2).
        return showMenu(this.configurationDispatcher.defaultMenuConfiguration, 0, 3);
    }

    public final boolean showMenu(
            ComposeMenuConfiguration configuration,
            int menuIndex,
            int showSource) {

        // A menu that is already shown blocks a second show, and nothing is logged.
        if (_Lifecycles.orFalse((Boolean) CollectionsKt.lastOrNull(this._showMenu.getReplayCache()))) {
            return false;
        }

        // Logged before the readiness and emptiness checks, so a request is recorded even when
        // nothing ends up shown. The flag is true only for source 0.
        MenuReportManager.logPageMenuRequest(configuration.getStatSource(), showSource == 0);
        if (this.isNativeReady && !configuration.getItems().isEmpty()) {
            this.shownMenuConfiguration = configuration;

            ObserverList observerList = this.menuControllerEvents.mObservers;
            Iterator it = observerList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (observerListIterator.hasNext()) {
                    ((MenuControllerEvents$Observer) observerListIterator.next()).onBeforeMenuShow();
                } else {
                    this.keyboardController.hideKeyboard(false);

                    DBUtilApp.assertsAreIgnored();

                    BrowserMenuTabController mMenuTabController = this.activeTabProvider.mMenuTabController;

                    if (this.shownMenuConfiguration != null) {
                        // The listener captures this controller and the tab controller read at
                        // show time, so a later tab change does not update it.
                        this.shownMenuConfiguration.setListener(new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(7, this, mMenuTabController));
                    }

                    List items;

                    ComposeMenuConfiguration shownMenuConfiguration = this.shownMenuConfiguration;
                    if (shownMenuConfiguration != null) {
                        items = shownMenuConfiguration.getItems();
                    } else {
                        items = null;
                    }

                    if (items == null) {
                        items = CollectionsKt.emptyList();
                    }

                    // Each item is refreshed before the filter below, so shouldBeShown sees
                    // current state.
                    for (Object composeMenuItem : items) {
                        ((ComposeMenuItem) composeMenuItem).updateItem();
                    }

                    ((MenuCloser) this.menuCloser.get()).setMenuController(this);

                    ComposeMenuConfiguration shownMenuConfiguration2 = this.shownMenuConfiguration;
                    List items2;
                    if (shownMenuConfiguration2 != null) {
                        items2 = shownMenuConfiguration2.getItems();
                    } else {
                        items2 = null;
                    }

                    if (items2 == null) {
                        items2 = CollectionsKt.emptyList();
                    }

                    // Keeps configuration order and drops hidden items. For example, items A, B, C
                    // with B hidden yield A, C.
                    ArrayList visibleMenuItems = new ArrayList();
                    for (Object item : (Iterable) items2) {
                        if (((ComposeMenuItem) item).shouldBeShown()) {
                            visibleMenuItems.add(item);
                        }
                    }

                    // Items are published before visibility becomes true, so collectors of
                    // showMenu find the matching list already set.
                    this._menuItems.setValue(visibleMenuItems);

                    this._showMenu.tryEmit(Boolean.TRUE);

                    Integer navigationSource = null;
                    // Reverses the navigateMenu mapping: index 0 gives source 0, index 1 gives
                    // source 3, and any other index gives -1.
                    if (menuIndex != 0) {
                        if (menuIndex != 1) {
                            DBUtilApp.assertsAreIgnored();
                        } else {
                            navigationSource = 3;
                        }
                    } else {
                        navigationSource = 0;
                    }

                    // -1 is used here as invalid MenuNavigationHistoryStack navigation source
                    this.menuNavigationHistoryStack.onNavigateMenu(navigationSource != null ? navigationSource : -1);

                    Iterator it2 = observerList.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                        if (observerListIterator2.hasNext()) {
                            ((MenuControllerEvents$Observer) observerListIterator2.next()).onMenuShow();
                        } else {
                            final String normalizedProfileState;

                            boolean fromHardwareButton = showSource == 0;
                            ComposeMenuConfiguration shownMenuConfiguration3 = this.shownMenuConfiguration;
                            String statSource = shownMenuConfiguration3 != null
                                    ? shownMenuConfiguration3.getStatSource()
                                    : null;
                            // A missing stat source is reported as an empty string, not as null.
                            if (statSource == null) {
                                statSource = "";
                            }


                            // Passed to logMenuOpen as a constant on every open.
                            String isVisible = "false";


                            // The login state is only reported when the one-login item is visible
                            Iterable visibleItems = (Iterable) this._menuItems.getValue();
                            boolean hasOneLoginItem = false;
                            // Only an exact OneLoginMenuItem class matches; subclasses do not
                            // count. An empty list skips the scan.
                            if (!(visibleItems instanceof Collection) || !((Collection) visibleItems).isEmpty()) {
                                for (Object item : visibleItems) {
                                    if (((ComposeMenuItem) item).getClass().equals(OneLoginMenuItem.class)) {
                                        hasOneLoginItem = true;
                                        break;
                                    }
                                }
                            }
                            if (hasOneLoginItem) {
                                // Reports "in" or "out" from the account facade only when that
                                // item is visible; otherwise null is passed.
                                normalizedProfileState = this.portalAccountProvider.isLoggedIn() ? "in" : "out";
                            } else {
                                normalizedProfileState = null;
                            }

                            MenuReportManager menuReportManager = this.menuReporter;
                            BrowserMenuTabController menuTabController = this.activeTabProvider.mMenuTabController;

                            // An absent optional provider yields a null pair instead of a call.
                            Pair profileStateParam = this.profileStateLogParamsProvider.value == null
                                    ? (Pair) null
                                    : ((ProfileLoginLogParamsProviderImpl) this.profileStateLogParamsProvider.value)
                                    .getProfileStateParamValue();


                            menuReportManager.logMenuOpen(
                                    statSource,
                                    isVisible,
                                    fromHardwareButton,
                                    normalizedProfileState,
                                    menuTabController,
                                    profileStateParam);

                            // True only after the whole path has run: observers notified, flows
                            // updated, history recorded and the open logged.
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when native is not yet ready or the configuration has no items; the request has
        // still been logged.
        return false;
    }
}
