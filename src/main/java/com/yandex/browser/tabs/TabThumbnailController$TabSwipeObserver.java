/*
 * Tracks horizontal tab swipes for TabThumbnailController: activating a swipe clears
 * mIsThumbnailUpdatedAfterSuccessfulTabSwipe, and a deactivation whose boolean argument is true
 * requests a new thumbnail for the active tab and then sets that flag.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver;

public final class TabThumbnailController$TabSwipeObserver implements TabHorizontalSwipeGestureObserver {
    public final TabThumbnailController owner;

    public TabThumbnailController$TabSwipeObserver(TabThumbnailController tabThumbnailController) {
        this.owner = tabThumbnailController;
    }

    @Override // com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
    public final void onSwipeActivated(int i, boolean z) {
        this.owner.mIsThumbnailUpdatedAfterSuccessfulTabSwipe = false;
    }

    @Override // com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
    public final void onSwipeDeactivated(int i, boolean z, TabController tabController) {
        if (z) {
            TabThumbnailController tabThumbnailController = this.owner;
            tabThumbnailController.updateThumbnail(tabThumbnailController.mActiveController, null);
            // The flag is set as soon as the capture is requested, without waiting for the bitmap
            // callback.
            tabThumbnailController.mIsThumbnailUpdatedAfterSuccessfulTabSwipe = true;
        }
    }
}
