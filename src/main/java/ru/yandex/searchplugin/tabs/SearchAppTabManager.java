/*
 * Connects the tab manager to the new-tab-page facade. It keeps the active tab type current as
 * URLs change, and on back press it may switch the tab group and open a new tab page. The
 * constructor registers a back-pressed observer, a URL change listener and a tab switcher
 * listener, so an instance reacts to these events as soon as it is built. The three public flags
 * mShouldOpenNtp, mOpenedFromIncognito and mNeedSuggest are read by onBackPressed to choose the
 * group and one of four new-tab-page variants; this class only gives them their initial value of
 * false.
 */
package ru.yandex.searchplugin.tabs;

import androidx.annotation.NonNull;

import com.yandex.browser.IUrlChangeListener;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.onbackpressed.OnBackPressedHandler;
import com.yandex.yatagan.Optional;

public final class SearchAppTabManager {

    public final TabManager mTabManager;
    public final TabCountProvider mTabCountProvider;
    public final TabModelAdapter mTabModel;
    public final TabModelObservableAdapter mTabModelObservable;
    public final TabPageFacade mTabPageFacade;
    public final Lazy mSuggestController;

    /**
     * When true, back press opens a new tab page even if the active group still holds tabs.
     */
    public boolean mShouldOpenNtp = false;
    /**
     * Compared with the current incognito state to decide whether to switch groups, and selects
     * the incognito new-tab-page variants.
     */
    public boolean mOpenedFromIncognito = false;
    /**
     * Selects the variants of the new tab page that open with suggest.
     */
    public boolean mNeedSuggest = false;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    public final Optional mTabListController;
    public final ActiveTabHolder mActiveTab;

    public SearchAppTabManager(
            @NonNull TabManager tabManager,
            @NonNull ActiveTabHolder activeTab,
            @NonNull TabCountProvider tabCountProvider,
            @NonNull TabModelAdapter tabModel,
            @NonNull TabModelObservableAdapter tabModelObservable,
            @NonNull SearchAppTabPageFacade tabPageFacade,
            @NonNull Lazy suggestController,
            @NonNull OnBackPressedHandler onBackPressedHandler,
            @NonNull TabTypeController tabTypeController,
            @NonNull ActiveTabGroupController activeTabGroupController,
            @NonNull IncognitoStateHelperImpl incognitoStateHelper,
            @NonNull Optional tabListController
    ) {
        mTabManager = tabManager;
        mTabCountProvider = tabCountProvider;
        mTabModel = tabModel;
        mTabModelObservable = tabModelObservable;
        mTabPageFacade = tabPageFacade;
        mSuggestController = suggestController;
        mActiveTab = activeTab;
        // Registered here, so back presses reach onBackPressed from the moment the instance is
        // constructed.
        onBackPressedHandler.addOnBackPressedObserver(this::onBackPressed);

        // The change is ignored unless there is an active tab, it has web contents, the URL is
        // non-empty and at least one of the three features is enabled.
        IUrlChangeListener urlChangeListener = url -> {
            BaseTabController tab = mActiveTab.value;
            if (tab != null && tab.getWebContents() != null && !url.isEmpty() && (Features.SECTIONS.isEnabled() || Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE.isEnabled() || Features.CORAL_ALICE.isEnabled())) {
                // Recompute the active tab type and notify observers only when it changed
                BaseTabController controllerTab = tabTypeController.mActiveTab.value;
                // Java evaluates the left operand first, so the old type is read, then the
                // assignment stores the resolved type and yields it for the comparison; a change
                // triggers one notify, an unchanged type none. The tab used is tabTypeController's
                // own active tab, not mActiveTab.
                if (tabTypeController.mActiveTabType
                        != (tabTypeController.mActiveTabType = TabTypeResolver.resolveTabType(controllerTab))) {
                    tabTypeController.notifyObservers(controllerTab);
                }
            }
        };
        mTabManager.mUrlChangeListeners.add(urlChangeListener);

        mTabManager.addTabSwitcherListener(new BrowserMenuTabSwitcherListener(this, 13));
        mActiveTabGroupId = activeTabGroupController;
        mIncognitoStateHelper = incognitoStateHelper;
        mTabListController = tabListController;
    }

    private void onBackPressed() {
        final TabPageFacade tabPageFacade = this.mTabPageFacade;
        final ActiveTabGroupId activeTabGroupId = this.mActiveTabGroupId;
        // A switch happens only when the incognito state has changed since opening and
        // Config.isYazekaApp() is false; the second argument is 1 when a new tab page is open and
        // 2 otherwise.
        if (mOpenedFromIncognito != mIncognitoStateHelper.isIncognito() && !Config.isYazekaApp()) {
            // Switch back to the incognito or default group matching the state the manager was opened from
            activeTabGroupId.activate(
                    mOpenedFromIncognito ? IncognitoTabGroupId.INSTANCE : DefaultTabGroupId.INSTANCE,
                    tabPageFacade.isNtpOpened$1() ? 1 : 2
            );
        }
        // Read after any switch above, so the check applies to the group that is now active.
        final boolean isGroupEmpty = mTabModel.isGroupEmpty(activeTabGroupId.getValue());
        // Example: with mShouldOpenNtp false and three tabs in the group, nothing opens; an empty
        // group or mShouldOpenNtp true falls through.
        if (!mShouldOpenNtp && !isGroupEmpty) {
            return;
        }
        // mNeedSuggest decides between the suggest and plain variants, and mOpenedFromIncognito
        // decides between incognito and default, giving one call for each of the four
        // combinations.
        if (mNeedSuggest && mOpenedFromIncognito) {
            tabPageFacade.openIncognitoNtpWithSuggest();
        } else if (mNeedSuggest) {
            tabPageFacade.openNtpWithSuggest();
        } else if (mOpenedFromIncognito) {
            tabPageFacade.openIncognitoNtp();
        } else {
            tabPageFacade.openNtp();
        }
    }
}
