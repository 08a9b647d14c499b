/*
 * Shows and withdraws the offline notification in the omnibox title for
 * OfflineTitleNotificationController. When an offline page loads or an offline tab is switched to,
 * it makes sure the owner's cached spec exists and carries the current offline color, then passes
 * it to the title controller. When offline mode ends, it hides that notification if it is on
 * screen and removes every queued copy. The spec is shared through this$0.mNotificationSpec, so
 * all three callbacks show or match the same value.
 */
package com.yandex.browser.offline;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.view.TitleNotificationController;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.yazeka.R;

import java.util.Iterator;

public final class OfflineTitleNotificationController$1 implements OfflineModeChangeListener {

    public final OfflineTitleNotificationController this$0;
    public final TitleNotificationController val$titleNotificationController;

    public OfflineTitleNotificationController$1(OfflineTitleNotificationController controller,
                                                TitleNotificationController titleNotificationController) {
        this.val$titleNotificationController = titleNotificationController;
        this.this$0 = controller;
    }

    @Override
    public void onOfflineModeChange(boolean isOffline) {
        // Only leaving offline mode does anything here. Entering offline mode shows nothing on its
        // own; the notification waits for a page load or a tab switch.
        if (!isOffline) {
            BackgroundResourceManager backgroundResourceManager = this.this$0.mBackgroundResourceManager;
            TrayIcon.IconNotificationSpec notificationSpec = this.this$0.mNotificationSpec;
            // The spec is rebuilt when none exists yet or when getNotificationColor(0) no longer
            // matches its color, so the cached spec is reused only while its color is still
            // current.
            if (notificationSpec == null || notificationSpec.notificationColor != backgroundResourceManager.getNotificationColor(0)) {
                String string = this.this$0.mContext.getString(R.string.descr_omnibox_offline_icon);
                int offlineColor = backgroundResourceManager.getNotificationColor(0);
                this.this$0.mNotificationSpec = new TrayIcon.IconNotificationSpec(string, offlineColor, 3000, null);
            }
            // Read again after the possible rebuild, so matching uses the same spec the show
            // callbacks would pass.
            notificationSpec = this.this$0.mNotificationSpec;
            TitleNotificationController titleNotificationController = this.val$titleNotificationController;
            TitleNotificationController.Notification titleNotificationController$Notification = titleNotificationController.mCurrentNotification;
            // Matching uses equals on the spec rather than identity to decide which notification
            // belongs to offline mode.
            if (titleNotificationController$Notification != null && titleNotificationController$Notification.mSpec.equals(notificationSpec)) {
                titleNotificationController.hideNotification();
            }
            // Removing through the iterator lets matching notifications be pruned from the queue
            // without a ConcurrentModificationException.
            Iterator it = titleNotificationController.mQueue.iterator();
            while (it.hasNext()) {
                if (((TitleNotificationController.Notification) it.next()).mSpec.equals(notificationSpec)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void onOfflinePageLoaded() {
        BackgroundResourceManager backgroundResourceManager = this.this$0.mBackgroundResourceManager;
        TrayIcon.IconNotificationSpec notificationSpec = this.this$0.mNotificationSpec;
        if (notificationSpec == null || notificationSpec.notificationColor != backgroundResourceManager.getNotificationColor(0)) {
            String string = this.this$0.mContext.getString(R.string.descr_omnibox_offline_icon);
            int offlineColor = backgroundResourceManager.getNotificationColor(0);
            this.this$0.mNotificationSpec = new TrayIcon.IconNotificationSpec(string, offlineColor, 3000, null);
        }
        this.val$titleNotificationController.maybeShowNotification(this.this$0.mNotificationSpec);
    }

    @Override
    public void onSwitchedToOfflineTab() {
        // Same steps as onOfflinePageLoaded.
        BackgroundResourceManager backgroundResourceManager = this.this$0.mBackgroundResourceManager;
        TrayIcon.IconNotificationSpec notificationSpec = this.this$0.mNotificationSpec;
        if (notificationSpec == null || notificationSpec.notificationColor != backgroundResourceManager.getNotificationColor(0)) {
            String string = this.this$0.mContext.getString(R.string.descr_omnibox_offline_icon);
            int offlineColor = backgroundResourceManager.getNotificationColor(0);
            this.this$0.mNotificationSpec = new TrayIcon.IconNotificationSpec(string, offlineColor, 3000, null);
        }
        this.val$titleNotificationController.maybeShowNotification(this.this$0.mNotificationSpec);
    }
}
