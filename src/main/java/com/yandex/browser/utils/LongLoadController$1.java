package com.yandex.browser.utils;

import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder;
import com.yandex.browser.protect.PageInfoPopupClosers;
import com.yandex.browser.tabs.ActiveWebContents$Observer;
import com.yandex.browser.tabs.search2bro.YazekaAppBrowserControlsNotifier;
import com.yandex.browser.tabs.searchapp.SearchAppApiHelper;
import com.yandex.browser.tabs.turboapps.TurboAppActivator;

import com.yandex.yazeka.ChatListTabNavigationObserver;

import org.chromium.content_public.browser.WebContents;

/**
 * Active web contents observer shared by several owners; the kind picks the owner's reaction to a
 * change of the active web contents. The reactions of kinds 6, 9 and 15
 * (PopupsSameWebContentRestriction, AliceNewChatPromoController, YazekaChatJsApiBridgeRegistry) are
 * in no file: blocked, and on every change of the active contents no body may throw, so they have
 * none.
 */
public final class LongLoadController$1 implements ActiveWebContents$Observer {
    public final Object target;
    public final int kind;

    public LongLoadController$1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        switch (this.kind) {
            case 5:
                // The holder re-reads the threat level of the now active contents.
                ((SafeBrowsingLevelHolder) this.target).updateStateHelper();
                return;
            case 7:
                ((PageInfoPopupClosers) this.target).dismissIfNonnull();
                return;
            case 11:
                YazekaAppBrowserControlsNotifier notifier = (YazekaAppBrowserControlsNotifier) this.target;
                // The navigation observer follows the active contents until destroy clears it.
                if (notifier.webContentsObserver != null) {
                    notifier.webContentsObserver.observe(webContents);
                }
                return;
            case 12:
                ((SearchAppApiHelper) this.target).bindWebContents(webContents);
                return;
            case 13:
                // The web contents are one of the inputs of the turbo app check.
                ((TurboAppActivator) this.target).onTurboAppActivationStateChanged();
                return;
            case 16:
                // Mirrors ChatListTabNavigationObserver.onActivityDestroy: the depth waiter follows
                // the new contents, whose committed index is read afresh on its next navigation.
                ChatListTabNavigationObserver chatList = (ChatListTabNavigationObserver) this.target;
                chatList.currentWebContents = webContents;
                chatList.lastCommittedEntryIndex = null;
                if (chatList.navigationDepthCalculationObserver != null) {
                    chatList.navigationDepthCalculationObserver.observe(webContents);
                }
                return;
            default:
                return;
        }
    }
}
