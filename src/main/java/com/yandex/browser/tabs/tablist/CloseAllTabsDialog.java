/*
 * Holds what the fallback close-all-tabs popup needs: the dialog factory, the activity for
 * strings, the tab model and active group for the tab count, the tab manager, and the activator.
 * CloseAllTabsDialogResolver reads these fields directly to build, wire and show the popup.
 */
package com.yandex.browser.tabs.tablist;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;

public final class CloseAllTabsDialog {
    public final Activator mActivator;
    public final Activity mActivity;
    /**
     * Holds the ActiveTabGroupController passed to the constructor; its getValue gives the group
     * whose tabs are counted.
     */
    public final ActiveTabGroupId mActiveTabGroupId;
    /**
     * Its create method builds the popup from a title, a message, two button labels and two
     * callbacks.
     */
    public final ClidProviderHolder mSimpleDialogFactory;
    public final TabManager mTabManager;
    public final TabModelAdapter mTabModel;

    public CloseAllTabsDialog(ClidProviderHolder simpleDialogFactory, YandexBrowserMainActivity activity, TabManager tabManager, TabModelAdapter tabModel, ActiveTabGroupController activeTabGroupId, MordaStateNotifierImpl mordaStateNotifier, Activator activator) {
        this.mSimpleDialogFactory = simpleDialogFactory;
        this.mActivity = activity;
        this.mTabManager = tabManager;
        this.mTabModel = tabModel;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mActivator = activator;
    }
}
