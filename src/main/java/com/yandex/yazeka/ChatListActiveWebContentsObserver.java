package com.yandex.yazeka;

import com.yandex.browser.tabs.ActiveWebContents$Observer;
import com.yandex.browser.newfavorites.NavigationWaiter;

import org.chromium.content_public.browser.WebContents;

/**
 * Follows the active web contents for the chat list: the depth waiter observes the new contents,
 * whose committed index is read afresh on its next navigation.
 */
public final class ChatListActiveWebContentsObserver implements ActiveWebContents$Observer {
    public final ChatListTabNavigationObserver owner;

    public ChatListActiveWebContentsObserver(ChatListTabNavigationObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        ChatListTabNavigationObserver owner = this.owner;
        owner.currentWebContents = webContents;
        owner.lastCommittedEntryIndex = null;
        NavigationWaiter navigationWaiter = owner.navigationDepthCalculationObserver;
        if (navigationWaiter != null) {
            navigationWaiter.observe(webContents);
        }
    }
}
