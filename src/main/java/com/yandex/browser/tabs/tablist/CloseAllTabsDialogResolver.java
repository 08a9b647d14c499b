/*
 * Asks the user to confirm closing every tab of the active tab group and closes them on
 * confirmation. show prefers the modern dialog when its Optional holds a Lazy that yields an
 * instance, and otherwise falls back to the older CloseAllTabsDialog popup; if neither is
 * available, nothing is shown. Both paths report the user's answer with a tab count through
 * MordaStateNotifierImpl, and closing goes through TabManager.
 */
package com.yandex.browser.tabs.tablist;

import android.content.Context;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.lib.tab.params.group.TabGroupUtilsKt;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda5;

import yads.go0$$ExternalSyntheticLambda5;
import yads.uf1$$ExternalSyntheticLambda1;

public final class CloseAllTabsDialogResolver {
    public final ActiveTabGroupId activeTabGroupId;
    public final Activator activator;
    /**
     * Each Optional holds a Lazy or nothing; show reads its value and treats a missing Lazy or a
     * null instance as unavailable.
     */
    public final Optional closeAllTabsDialog;
    public final Optional closeTabsModernDialog;
    public final Optional tabGroupSyncManager;
    public final TabManager tabManager;
    public final TabModelAdapter tabModel;
    public final Optional tabGroupController;

    public CloseAllTabsDialogResolver(TabModelAdapter tabModel, ActiveTabGroupController activeTabGroupId, Optional closeTabsModernDialog, Optional closeAllTabsDialog, MordaStateNotifierImpl mordaStateNotifier, TabManager tabManager, Activator activator, Optional tabGroupSyncManager, Optional tabGroupController) {
        this.tabModel = tabModel;
        this.activeTabGroupId = activeTabGroupId;
        this.closeTabsModernDialog = closeTabsModernDialog;
        this.closeAllTabsDialog = closeAllTabsDialog;
        this.tabManager = tabManager;
        this.activator = activator;
        this.tabGroupSyncManager = tabGroupSyncManager;
        this.tabGroupController = tabGroupController;
    }

    /**
     * Counts the tabs of whichever group is active at call time. The modern dialog's callbacks
     * call this when the user answers, so the count they report reflects the state at that moment.
     */
    public final int getTabsCount() {
        Object syncUiCondition = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        TabGroupId groupId = activeTabGroupId.getValue();
        return tabModel.tabCount(groupId);
    }

    /**
     * groupByReason is passed on to the closing step; the modern path's incognito branch does not
     * use it.
     */
    public final void show(String groupByReason) {
        Provider modernDialogLazy = (Lazy) closeTabsModernDialog.value;
        if (modernDialogLazy != null) {
            CloseTabsModernDialogImpl modernDialog = (CloseTabsModernDialogImpl) modernDialogLazy.get();
            if (modernDialog != null) {
                PopupIdentity$Gdpr popupIdentity = PopupIdentity$Gdpr.TAB_LIST_CLOSE_ALL_TABS;
                // The title depends on whether the tab groups UI is on. The description starts as
                // the sync note and is cleared below unless every condition holds.
                int titleResId = Features.TAB_GROUPS.isTabGroupsUi() ? R.string.bro_tab_list_close_tabs_all_group : R.string.bro_tab_list_close_tabs_all;
                Integer descriptionResId = R.string.bro_tab_group_close_tabs_in_tab_manager_sync_descr;
                Provider syncManagerLazy = (Lazy) tabGroupSyncManager.value;
                ActiveTabGroupId activeTabGroupId = this.activeTabGroupId;
                SyncManager syncManager;
                Provider groupControllerLazy;
                TabGroupControllerImpl groupController;
                TabGroup group;
                // The sync description is shown only when the active group is synced to the cloud.
                if (syncManagerLazy == null || (syncManager = (SyncManager) syncManagerLazy.get()) == null
                        || !((SyncManagerImpl) syncManager).isTabsAndGroupsSyncEnabled()
                        || (groupControllerLazy = (Lazy) tabGroupController.value) == null
                        || (groupController = (TabGroupControllerImpl) groupControllerLazy.get()) == null
                        || (group = groupController.groupById(activeTabGroupId.getValue())) == null
                        || !TabGroupUtilsKt.isCloudy(group)) {
                    // Any missing link also clears it: no sync manager, tabs-and-groups sync off,
                    // no group controller, or no group for the active id. A null description is
                    // passed to the dialog as it is.
                    descriptionResId = null;
                }
                // The three callbacks handle confirm, cancel and dismiss. Each reports "yes", "no"
                // or "closed" together with the tab count taken at that moment.
                modernDialog.show(popupIdentity, titleResId, descriptionResId, activeTabGroupId.getValue(), () -> {
                    MordaStateNotifierImpl.onDialogAction(getTabsCount(), "yes");
                    // closeTabs reads the active group from TabManager when it runs, not the group
                    // shown in the dialog. An incognito group closes all incognito tabs; any other
                    // group closes its usual tabs.
                    Function0<Unit> closeTabs = () -> {
                        Object syncUiCondition = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
                        Config.isBrowser();
                        TabGroupId groupId = tabManager.mActiveTabGroupId.getValue();
                        if (groupId.isIncognito()) {
                            tabManager.closeIncognitoTabs();
                        } else {
                            tabManager.closeUsualTabs(groupId, groupByReason);
                        }
                        return Unit.INSTANCE;
                    };
                    // With the tab groups UI on, closing is deferred: closeTabs goes to a listener
                    // that is registered before the ALL_TABS_CLOSED activation is requested, so
                    // the listener is in place for that activation. Without that UI, tabs close at
                    // once.
                    if (Features.TAB_GROUPS.isTabGroupsUi()) {
                        activator.addActivationListener(new TabListVisibilityMonitor$3(4, this, closeTabs));
                        activator.activate(ActivationEntry.ALL_TABS_CLOSED, null);
                    } else {
                        closeTabs.invoke();
                    }
                    return Unit.INSTANCE;
                }, () -> {
                    MordaStateNotifierImpl.onDialogAction(getTabsCount(), "no");
                    return Unit.INSTANCE;
                }, () -> {
                    MordaStateNotifierImpl.onDialogAction(getTabsCount(), "closed");
                    return Unit.INSTANCE;
                });
                // Returning here keeps the fallback popup from also appearing once the modern
                // dialog has been shown.
                return;
            }
        }
        Provider dialogLazy = (Lazy) closeAllTabsDialog.value;
        if (dialogLazy != null) {
            CloseAllTabsDialog closeAllTabsDialog = (CloseAllTabsDialog) dialogLazy.get();
            if (closeAllTabsDialog != null) {
                Object syncUiCondition = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
                Config.isBrowser();
                // Unlike the modern path, the count is taken once when the popup is built, so
                // every callback reports the count from show time.
                int tabCount = closeAllTabsDialog.mTabModel.tabCount(closeAllTabsDialog.mActiveTabGroupId.getValue());
                boolean tabGroupsUi = Features.TAB_GROUPS.isTabGroupsUi();
                Context activity = closeAllTabsDialog.mActivity;
                String message = tabGroupsUi ? activity.getString(R.string.bro_popup_close_all_tabs_confirm_tab_groups) : activity.getString(R.string.bro_popup_close_all_tabs_confirm_2);
                // The title is empty and the buttons are given as no, then yes. Both callbacks
                // receive this dialog and the count, and the second also receives the reason.
                PopupWindow create = closeAllTabsDialog.mSimpleDialogFactory.create("", message,
                        activity.getString(R.string.bro_popup_close_all_tabs_confirm_no),
                        activity.getString(R.string.bro_popup_close_all_tabs_confirm_yes),
                        new PowerMonitor$$ExternalSyntheticLambda5(closeAllTabsDialog, tabCount, 4),
                        new uf1$$ExternalSyntheticLambda1(closeAllTabsDialog, tabCount, groupByReason, 17));
                ActivationListenerAdapter activationListener = new ActivationListenerAdapter(create, 29);
                // The same activation listener that is added to the activator below is also handed
                // to the dismiss listener, along with the count.
                create.mOnDismissListener = new go0$$ExternalSyntheticLambda5(closeAllTabsDialog, activationListener, tabCount, 9);
                closeAllTabsDialog.mActivator.addActivationListener(activationListener);
                create.showAtCenter();
            }
        }
    }
}
