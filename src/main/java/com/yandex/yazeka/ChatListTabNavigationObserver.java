/*
 * Owns the observers that track the active tab and the active web contents for chat-list
 * navigation. The constructor builds both observers and a navigation waiter, then registers with
 * the activity dispatcher. The observers are attached when the activity is created and detached
 * when it is destroyed. Destroy also drops the waiter, the current web contents and the last
 * committed entry index, so no state survives the activity.
 */
package com.yandex.yazeka;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.NavigationSupportManagerImpl;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class ChatListTabNavigationObserver implements ActivityCreate, ActivityDestroy {
    public final TabModelObservableAdapter tabModelObservable;
    public final ActiveWebContents activeWebContents;
    public final ChatListTabNavigationObserver$tabObserver$1 tabObserver;
    public final ChatListActiveWebContentsObserver activeWebContentsObserver;
    public final NavigationSupportManagerImpl chatListNavigationSupportManager;
    /**
     * Last tab seen by the tab observer. Each activation is compared with it to tell a real tab
     * switch from a repeat.
     */
    public TabController lastActiveTab;
    public WebContents currentWebContents;
    /**
     * Created in the constructor and set to null on destroy.
     */
    public NavigationWaiter navigationDepthCalculationObserver;
    /**
     * Boxed so that it can be cleared to null on destroy.
     */
    public Integer lastCommittedEntryIndex;
    public boolean skipNextNavigation;

    /**
     * Registers with the dispatcher last, after every field that the callbacks use has been set.
     */
    public ChatListTabNavigationObserver(TabModelObservableAdapter tabModel, ActiveWebContents activeWebContents, NavigationSupportManagerImpl chatListNavigationSupportManager, ActivityCallbackDispatcher dispatcher) {
        super();
        this.tabModelObservable = tabModel;
        this.activeWebContents = activeWebContents;
        this.chatListNavigationSupportManager = chatListNavigationSupportManager;
        this.tabObserver = new ChatListTabNavigationObserver$tabObserver$1(this);
        this.activeWebContentsObserver = new ChatListActiveWebContentsObserver(this);
        this.navigationDepthCalculationObserver = new NavigationWaiter(this, 25);
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.tabModelObservable.addObserver(this.tabObserver, true);
        this.activeWebContents.addObserver(this.activeWebContentsObserver);
    }

    @Override
    public final void onActivityDestroy() {
        this.tabModelObservable.removeObserver(this.tabObserver);
        this.activeWebContents.removeObserver(this.activeWebContentsObserver);
        // The null check covers a second destroy, when the field is already null; observe is
        // called with null before the reference is dropped.
        WebContentsObserver navigationWaiter = this.navigationDepthCalculationObserver;
        if (navigationWaiter != null) {
            navigationWaiter.observe(null);
        }
        this.navigationDepthCalculationObserver = null;
        this.currentWebContents = null;
        this.lastCommittedEntryIndex = null;
    }
}
