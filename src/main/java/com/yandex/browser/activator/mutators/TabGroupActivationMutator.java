/*
 * Moves an activation into the incognito tab group when the current context is incognito. It reads
 * the active tab group and the active tab at mutate time. When either is incognito, it sets flag
 * 64 and IncognitoTabGroupId on the params. It acts only when actions 1 and 32 are both off, when
 * action 2048 is on, or when the entry is one of the whitelisted close events.
 */
package com.yandex.browser.activator.mutators;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import java.util.Arrays;
import java.util.List;

import com.yandex.browser.activator.ActivationParams;

public final class TabGroupActivationMutator implements ActivationMutator {
    public final List mActivationsWhiteList;
    public final ActiveTabHolder mActiveTab;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final boolean mIncognitoTabListSwitcherEnabled;

    public TabGroupActivationMutator(ActiveTabHolder activeTabHolder, ActiveTabGroupController activeTabGroupController) {
        Object tabGroupSyncUiDelegate = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        // Always true, so the active-group check in mutate is never skipped.
        mIncognitoTabListSwitcherEnabled = true;
        mActiveTab = activeTabHolder;
        mActiveTabGroupId = activeTabGroupController;
        mActivationsWhiteList = Arrays.asList(new ActivationEntry[]{ActivationEntry.ALL_TABS_CLOSED, ActivationEntry.INDEPENDENT_TAB_CLOSE});
    }

    @Override // com.yandex.browser.activator.mutators.ActivationMutator
    public final void mutate(ActivationEntry activationEntry, ActivationParams params) {
        // && binds tighter than ||, so this reads (not 1 and not 32) or 2048 or whitelisted. For
        // example, action 1 on with entry ALL_TABS_CLOSED still applies.
        boolean shouldApply = !params.isActionEnabled(1L) && !params.isActionEnabled(32L)
                || params.isActionEnabled(2048L) || mActivationsWhiteList.contains(activationEntry);
        Config.isStartApp();
        if (shouldApply) {
            TabController tabController = mActiveTab.value;
            // With the tab-groups UI on, app-shortcut entries for a new tab or Alice leave the
            // params untouched.
            if (Features.TAB_GROUPS.isTabGroupsUi() && (activationEntry == ActivationEntry.APP_SHORTCUT_NEW_TAB || activationEntry == ActivationEntry.APP_SHORTCUT_ALICE)) {
                return;
            }
            // The active group is checked first; the active tab's own group is consulted only when
            // the active group is not incognito.
            if (mIncognitoTabListSwitcherEnabled && mActiveTabGroupId.getValue().isIncognito()) {
                params.flags |= 64;
                params.tabGroupId = IncognitoTabGroupId.INSTANCE;
                return;
            }
            if (tabController != null && tabController.getGroupId().isIncognito()) {
                params.flags |= 64;
                params.tabGroupId = IncognitoTabGroupId.INSTANCE;
            }
        }
    }
}
