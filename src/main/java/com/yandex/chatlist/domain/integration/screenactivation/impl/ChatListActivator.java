/*
 * Ties a chat-list activation observer to the tab manager for the life of one activity. On create
 * it registers itself with the callback dispatcher, wraps the observer in a tab switcher listener,
 * records that listener in a map keyed by the observer and adds it to the tab manager. On destroy
 * it takes the listener back out of the map and removes it from the tab manager. The map is what
 * lets destroy find the exact instance that was added.
 */
package com.yandex.chatlist.domain.integration.screenactivation.impl;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.BrowserMenuCloserListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherListener;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.LinkedHashMap;

import ru.rustore.sdk.appupdate.e0;

public final class ChatListActivator implements ActivityCreate, ActivityDestroy {
    public final e0 chatListActivationObserver;
    public final TabMovingDelegate chatListActivationObservable;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    public ChatListActivator( e0 chatListActivationObserver,
            TabMovingDelegate chatListActivationObservable,
            ActivityCallbackDispatcher activityCallbackDispatcher ) {
        this.chatListActivationObserver = chatListActivationObserver;
        this.chatListActivationObservable = chatListActivationObservable;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public void onActivityCreate( Intent intent, Bundle savedInstanceState ) {
        this.activityCallbackDispatcher.addListener( this );
        // Wraps the observer into a tab switcher listener and remembers it for removal
        BrowserMenuCloserListener listener = new BrowserMenuCloserListener( this.chatListActivationObserver, 7 );
        ((LinkedHashMap) this.chatListActivationObservable.listeners).put( this.chatListActivationObserver, listener );
        ((TabManager) this.chatListActivationObservable.tabManager).addTabSwitcherListener( listener );
    }

    @Override
    public void onActivityDestroy() {
        TabSwitcherListener listener = (TabSwitcherListener) ((LinkedHashMap) this.chatListActivationObservable.listeners)
                .remove( this.chatListActivationObserver );
        // Null when onActivityCreate never stored an entry for this observer or the entry was
        // already removed, so an extra destroy does nothing.
        if( listener != null ) {
            ((TabManager) this.chatListActivationObservable.tabManager).removeTabSwitcherListener( listener );
        }
    }
}
