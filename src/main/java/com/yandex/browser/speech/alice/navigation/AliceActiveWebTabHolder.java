/*
 * Tracks the persistent IDs of the most recent Alice-type tab, with one slot for regular tabs and
 * one for incognito tabs. The constructor subscribes the holder to early tab-type events,
 * activator activation changes and tab-manager changes. _access$onVisibleTabChanged reads the
 * current tab type and tab from EarlyTabTypeEvents and stores the tab's ID. onSessionness wipes
 * both IDs, so they last only until the next sessionness event.
 */
package com.yandex.browser.speech.alice.navigation;

import com.yandex.browser.ytp.YtpTabsChangedListener;

import com.yandex.browser.tabs.books.ActivationListenerAdapter;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.sessionness.SessionnessObserver;
import com.yandex.browser.speech.alice.AliceNewChatReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder$1;
import com.yandex.yatagan.Optional;

import java.util.UUID;

public final class AliceActiveWebTabHolder implements TabDependenciesCreate, SessionnessObserver {
    public final Activator activator;
    /**
     * ID of the last regular Alice tab recorded by _access$onVisibleTabChanged. It is null until
     * one is seen and again after onSessionness.
     */
    public UUID activeAliceTabId;
    /**
     * Incognito counterpart of activeAliceTabId, kept in its own slot so that recording a tab in
     * one mode never overwrites the other mode's ID.
     */
    public UUID activeIncognitoAliceTabId;
    public final ActiveTabHolder activeTab;
    public final AliceNewChatReporter aliceNewChatReporter;
    public final EarlyTabTypeEvents earlyTabTypeEvents;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Optional serpApi;
    public final TabManager tabManager;
    public final TabModelAdapter tabModel;
    public final TabNavigationController tabNavigationController;
    public final TabReporter tabReporter;
    public final TabTypeController tabTypeController;

    public AliceActiveWebTabHolder(EarlyTabTypeEvents earlyTabTypeEvents, TabManager tabManager, TabNavigationController tabNavigationController, TabModelAdapter tabModelAdapter, Activator activator, TabTypeController tabTypeController, IncognitoStateHelperImpl incognitoStateHelperImpl, ActiveTabHolder activeTabHolder, TabReporter tabReporter, AliceNewChatReporter aliceNewChatReporter, Optional optional) {
        this.earlyTabTypeEvents = earlyTabTypeEvents;
        this.tabManager = tabManager;
        this.tabNavigationController = tabNavigationController;
        this.tabModel = tabModelAdapter;
        this.activator = activator;
        this.tabTypeController = tabTypeController;
        this.incognitoStateHelper = incognitoStateHelperImpl;
        this.activeTab = activeTabHolder;
        this.tabReporter = tabReporter;
        this.aliceNewChatReporter = aliceNewChatReporter;
        this.serpApi = optional;
        // Listeners are attached during construction, so the holder gets tab-type, activation and
        // tab-manager events from the start; none of them are removed in this class.
        SerpWebTabHolder$1 tabTypeObserver = new SerpWebTabHolder$1(this, 1);
        earlyTabTypeEvents.observable.addObserver(tabTypeObserver);
        activator.addActivationListener(new ActivationListenerAdapter(this, 12));
        tabManager.addTabManagerListener(new YtpTabsChangedListener(this, 2));
    }

    @Override // com.yandex.browser.sessionness.SessionnessObserver
    public final void onSessionness() {
        // Both slots are cleared together, so tracking restarts from null for each mode.
        this.activeAliceTabId = null;
        this.activeIncognitoAliceTabId = null;
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }

    /**
     * Static entry point that takes the holder as a parameter. Both IDs stay untouched when the
     * tab type is not ALICE, when the activator is active and not deactivating, or when the tab is
     * null, so an earlier ID survives until it is overwritten or reset. Example: an incognito
     * Alice tab while the activator is inactive sets activeIncognitoAliceTabId and leaves
     * activeAliceTabId as it was.
     */
    public static final void _access$onVisibleTabChanged(AliceActiveWebTabHolder holder) {
        Activator activator = holder.activator;
        EarlyTabTypeEvents earlyTabTypeEvents = holder.earlyTabTypeEvents;
        // Remember the Alice tab only while the activator is inactive or being deactivated
        if (earlyTabTypeEvents.tabType == TabTypeController$TabType.ALICE
                && (!activator.isActive() || activator.mIsDeactivationInProgress)) {
            BaseTabController tab = earlyTabTypeEvents.tab;
            if (tab != null) {
                // The stored ID is the UUID from the tab's persistent info, not the controller
                // object itself.
                TabArguments tabInfo = tab.mPersistentTabInfo;
                if (tab.isIncognito()) {
                    holder.activeIncognitoAliceTabId = tabInfo.id;
                } else {
                    holder.activeAliceTabId = tabInfo.id;
                }
            }
        }
    }
}
