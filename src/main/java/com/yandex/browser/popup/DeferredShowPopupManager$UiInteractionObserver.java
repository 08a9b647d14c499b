/*
 * One StateObserver class serves five unrelated targets. On each onChange it picks its behaviour
 * by the $r8$classId given at construction and casts this$0 to the matching type. Id 0 cancels all
 * deferred popups and unregisters itself, 1 stops histogram recording, 2 hides the captioning
 * bottom sheet, and 3 re-applies the desktop-mode icon's active tab. Any other id ends a tab
 * swipe. If the id and the target's type do not match, onChange throws ClassCastException.
 */
package com.yandex.browser.popup;

import com.yandex.browser.base.utils.stateobservables.StateObserver;
import com.yandex.browser.helpers.FrameMetricsHistogramsRecorder;
import com.yandex.browser.imagecaptioning.ImageCaptioningBottomSheetAutoHideController;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver;
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon;
import com.yandex.browser.tabs.nativeui.SwipeController;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class DeferredShowPopupManager$UiInteractionObserver implements StateObserver {
    public final int $r8$classId;
    public final Object this$0;

    public DeferredShowPopupManager$UiInteractionObserver(Object target, int classId) {
        this.$r8$classId = classId;
        this.this$0 = target;
    }

    @Override // com.yandex.browser.base.utils.stateobservables.StateObserver
    public final void onChange() {
        int i = this.$r8$classId;
        if (i == 0) {
            DeferredShowPopupManager deferredShowPopupManager = (DeferredShowPopupManager) this.this$0;
            deferredShowPopupManager.cancelAllPopups("ui interaction");
            // Removing itself right after cancelling makes this a one-shot reaction: the first UI
            // interaction cancels the popups and later ones do nothing.
            deferredShowPopupManager.mUiInteractions.removeObserver(this);
        } else if (i == 1) {
            ((FrameMetricsHistogramsRecorder) this.this$0).stopRecordHistograms();
        } else if (i == 2) {
            // No close source: the decompiled 0 is an unboxed null enum.
            ((ImageCaptioningBottomSheetAutoHideController) this.this$0).stateModel.hide(null);
        } else if (i != 3) {
            SwipeController swipeController = (SwipeController) this.this$0;
            // Observers hear of the active tab change only while a swipe is in progress; both
            // controllers are fetched once, so every observer gets the same pair.
            if (swipeController.mTabSwipeGestureObservable.isTabSwipeInProgress()) {
                TabController swipedTabController = swipeController.getSwipedTabController(true);
                TabController otherSwipedTabController = swipeController.getSwipedTabController(false);
                Iterator it = swipeController.mTabSwipeGestureObservable.observerList.iterator();
                while (((ObserverList$ObserverListIterator) it).hasNext()) {
                    ((TabHorizontalSwipeGestureObserver) it.next()).onActiveTabChangedDuringSwipe(swipedTabController, otherSwipedTabController);
                }
            }
            // Runs whether or not a swipe was in progress, so swipeState always ends at 0.
            swipeController.mTabSwipeGestureObservable.swipeState = 0;
        } else {
            DesktopModeIcon desktopModeIcon = (DesktopModeIcon) this.this$0;
            // Re-applies the current value held by activeTab, bringing the icon in line with it.
            desktopModeIcon.setActiveTab(desktopModeIcon.activeTab.value);
        }
    }
}
