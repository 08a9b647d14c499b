/*
 * Passes deferred-popup manager events to one of two targets chosen by classId: 0 means a
 * NotificationBarController and any other value means a TotalSyncCoordinator. For the controller,
 * a shown or rejected popup calls showBalloonIfNeeded, and cancellation and dismissal are ignored.
 * For the coordinator, a cancel, reject or show event removes this listener from the manager's
 * observers and then resubscribes the coordinator to trigger-based showing, so after that event
 * this instance gets no more calls from that list.
 */
package com.yandex.browser.popup.balloon;

import com.yandex.browser.popup.DeferredShowPopupListener;
import com.yandex.browser.popup.DeferredShowPopupManager;
import com.yandex.browser.totalsync.TotalSyncCoordinator;

import ru.rustore.sdk.appupdate.NotificationBarController;

/**
 * Слушатель событий менеджера отложенного показа окон
 */
public final class BalloonBehaviorController$PopupManagerListener implements DeferredShowPopupListener {
    /**
     * Cast according to classId; a wrong type fails only when an event arrives.
     */
    public final Object target;
    public final int classId;

    public BalloonBehaviorController$PopupManagerListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onPopupsCancelled() {
        switch (this.classId) {
            case 0:
                return;
            default:
                TotalSyncCoordinator totalSyncCoordinator = (TotalSyncCoordinator) this.target;
                ((DeferredShowPopupManager) totalSyncCoordinator.mDeferredShowPopupManager.get()).mListeners.removeObserver(this);
                totalSyncCoordinator.subscribeToShowByTrigger();
                return;
        }
    }

    private final void onPopupsCancelledByManager() {
    }

    @Override
    public final void onPopupsRejected() {
        switch (this.classId) {
            case 0:
                ((NotificationBarController) this.target).showBalloonIfNeeded();
                return;
            default:
                TotalSyncCoordinator totalSyncCoordinator = (TotalSyncCoordinator) this.target;
                ((DeferredShowPopupManager) totalSyncCoordinator.mDeferredShowPopupManager.get()).mListeners.removeObserver(this);
                // A rejection also fetches accounts and triggers before the coordinator
                // resubscribes.
                totalSyncCoordinator.fetchAccountsAndTrigger();
                totalSyncCoordinator.subscribeToShowByTrigger();
                return;
        }
    }

    @Override
    public final void onPopupShown(String str) {
        switch (this.classId) {
            case 0:
                ((NotificationBarController) this.target).showBalloonIfNeeded();
                return;
            default:
                TotalSyncCoordinator totalSyncCoordinator = (TotalSyncCoordinator) this.target;
                ((DeferredShowPopupManager) totalSyncCoordinator.mDeferredShowPopupManager.get()).mListeners.removeObserver(this);
                totalSyncCoordinator.subscribeToShowByTrigger();
                return;
        }
    }

    private final void onPopupDismissedByManager(String str) {
    }

    @Override
    public final void onPopupDismissed(String str) {
        // Dismissal is ignored for every classId.
        switch (this.classId) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void onPopupDismissedByCoordinator(String str) {
    }

}
