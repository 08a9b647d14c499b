/*
 * One listener class serves four kinds of tab-switcher observers, chosen by classId, and acts on
 * the object held in mNotificationsController. Kind 0 pauses a PhoneNotificationsController with
 * FLOWVIEW when activation starts and resumes it when deactivation finishes. Kind 1 clears a
 * ChatListFlowCacheDelegate's loading cache and visible tab ids on deactivation. Kind 2 stops
 * TabListPrefetcher requests and later prefetches thumbnails and colors again. Any other value
 * drives a TabThumbnailProviderFactory. Each case casts the target, so its type must match
 * classId.
 */
package com.yandex.browser.notifications.phone;

import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener;
import com.yandex.browser.tabs.chatlist.imageloading.ChatListFlowCacheDelegate;
import com.yandex.browser.tabs.tablist.TabListPrefetcher;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TabSwitcherActivationListener implements TabSwitcherActivationDispatcher$ActivationDeactivationListener {
    public final int classId;
    /**
     * Typed as Object because each kind holds a different target; the no-argument constructor
     * leaves it null, so the caller must set it before any callback arrives.
     */
    public Object mNotificationsController;

    public TabSwitcherActivationListener(Object notificationsController, int classId) {
        this.classId = classId;
        this.mNotificationsController = notificationsController;
    }

    public TabSwitcherActivationListener() {
        this.classId = 0;
    }

    @Override
    public void activationFinished() {
        // No-op for every listener kind.
    }

    @Override
    public void activationStarted() {
        switch (this.classId) {
            case 0:
                PhoneNotificationsController controller = (PhoneNotificationsController) this.mNotificationsController;
                controller.pause(YandexEnvironmentOptions.FLOWVIEW);
                return;
            case 1:
                // Kind 1 does nothing when activation starts; its reset happens in
                // deactivationFinished.
                return;
            case 2:
                ((TabListPrefetcher) mNotificationsController).stopRequests();
                return;
            default:
                TabThumbnailProviderFactory factory = (TabThumbnailProviderFactory) mNotificationsController;
                // The flag is set before the recompute, so updateVisibleTabCountAndCacheSize sees
                // the tab list as active.
                factory.mTabListIsActive = true;
                factory.cancelPrefetchRequestsAndRemoveCallbacks();
                factory.updateVisibleTabCountAndCacheSize();
        }
    }

    @Override
    public void deactivationFinished() {
        switch (this.classId) {
            case 0:
                PhoneNotificationsController controller = (PhoneNotificationsController) mNotificationsController;
                controller.resume(YandexEnvironmentOptions.FLOWVIEW);
                return;
            case 1:
                ChatListFlowCacheDelegate chatListDelegate = (ChatListFlowCacheDelegate) mNotificationsController;
                chatListDelegate.loadingFlowCache.clear();
                MutableStateFlow stateFlow = chatListDelegate.visibleTabIds;
                Object expect;
                // A compare-and-set loop that rereads the current value and retries until it swaps
                // that value for an empty set, so a concurrent update between the read and the
                // write cannot leave the old ids in place.
                do {
                    expect = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(expect, SetsKt.emptySet()));
                return;
            case 2:
                ((TabListPrefetcher) mNotificationsController).prefetchThumbnailsAndColors();
                return;
            default:
                TabThumbnailProviderFactory factory = (TabThumbnailProviderFactory) mNotificationsController;
                // This mirrors activation: the flag is cleared before the recompute, and no
                // prefetch requests are cancelled here.
                factory.mTabListIsActive = false;
                factory.updateVisibleTabCountAndCacheSize();
        }
    }

    @Override
    public void deactivationStarted() {
        // No-op for every listener kind.
    }
}
