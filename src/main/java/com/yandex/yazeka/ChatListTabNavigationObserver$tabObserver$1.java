/*
 * Tab model observer for ChatListTabNavigationObserver. It decides whether a tab activation keeps
 * or leaves the chat-list navigation context, using the owner's lastActiveTab and the flows in the
 * owner's NavigationSupportManagerImpl. It keeps lastActiveTab current across both activations and
 * replacements.
 */
package com.yandex.yazeka;

import com.yandex.browser.lib.tab.model.TabModelObservable$Observer;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.NavigationSupportManagerImpl;
import com.yandex.browser.tabs.navigation.TabReplaceParams;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatListTabNavigationObserver$tabObserver$1 implements TabModelObservable$Observer {
    public final ChatListTabNavigationObserver owner;

    public ChatListTabNavigationObserver$tabObserver$1(ChatListTabNavigationObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabActivated(BaseTabController activatedTab) {
        ChatListTabNavigationObserver owner = this.owner;
        NavigationSupportManagerImpl navigationSupportManager = owner.chatListNavigationSupportManager;
        MutableStateFlow flow = navigationSupportManager.isNextTabActivationFromChatList;
        // The flag is read before it is cleared, so this activation is still treated as coming
        // from the chat list.
        boolean isNextTabActivationFromChatList = (Boolean) flow.getValue();
        Object obj;
        if (isNextTabActivationFromChatList) {
            // The compareAndSet loop retries until the write succeeds, even if the flow changes
            // between the read and the write.
            do {
                obj = flow.getValue();
            } while (!flow.compareAndSet(obj, Boolean.FALSE));
        }
        if (isNextTabActivationFromChatList) {
            owner.lastActiveTab = activatedTab;
            return;
        } else if (activatedTab != null && !activatedTab.equals(owner.lastActiveTab)) {
            flow = navigationSupportManager.screenOpenedFromFlow;
            do {
                obj = flow.getValue();
            } while (!flow.compareAndSet(obj, null));
            flow = navigationSupportManager.isNextTabActivationFromChatList;
            do {
                obj = flow.getValue();
            } while (!flow.compareAndSet(obj, Boolean.FALSE));
            flow = navigationSupportManager.chatListBackStackDepth;
            do {
                obj = flow.getValue();
            } while (!flow.compareAndSet(obj, -1));
        }
        owner.lastActiveTab = activatedTab;
    }

    @Override
    public final void onTabReplaced(BaseTabController oldTab, BaseTabController replacement, TabReplaceParams debugSettings) {
        // oldTab must be non-null because equals is called on it. When the tracked tab is
        // replaced, tracking moves to the replacement, so a later activation of the replacement is
        // not treated as a switch.
        if (oldTab.equals(this.owner.lastActiveTab)) {
            this.owner.lastActiveTab = replacement;
        }
    }
}
