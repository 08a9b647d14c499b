/*
 * Implements one readability listener whose behaviour depends on $r8$classId. With 0 it pauses or
 * resumes a PhoneNotificationsController under the READABILITY_MODE option. With any other value
 * it copies readability state into a ReadabilityModeMenuItemController and asks it to dispatch the
 * change. this$0 must hold the type that matches the id, because each callback casts it without a
 * check and a mismatch throws ClassCastException.
 */
package com.yandex.browser.notifications;

import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.browser.omnibar.menu.items.ReadabilityModeMenuItemController;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.tabs.readability.ReadabilityStateListener;

public final class MainActivityNotificationsController$1 implements ReadabilityStateListener {
    // 0: pauses and resumes notifications; otherwise: updates the readability menu item.
    public final int $r8$classId;
    public final Object this$0;

    public MainActivityNotificationsController$1(Object target, int classId) {
        this.$r8$classId = classId;
        this.this$0 = target;
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityStateListener
    public final void onReadabilityStateChange(boolean readabilityMode) {
        switch (this.$r8$classId) {
            case 0: {
                NotificationsController notificationsController = (PhoneNotificationsController) this.this$0;
                // Entering readability mode pauses notifications and leaving it resumes them, both
                // keyed by the READABILITY_MODE option.
                if (readabilityMode) {
                    notificationsController.pause(YandexEnvironmentOptions.READABILITY_MODE);
                } else {
                    notificationsController.resume(YandexEnvironmentOptions.READABILITY_MODE);
                }
                return;
            }
            default: {
                ReadabilityModeMenuItemController menuItemController = (ReadabilityModeMenuItemController) this.this$0;
                // Only the mode changes here; availability keeps its last value.
                menuItemController.mReadabilityMode = readabilityMode;
                ReadabilityModeMenuItemController._$$Nest$mdispatchReadabilityChange(menuItemController);
                return;
            }
        }
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityStateListener
    public final void onReadabilityInit(boolean readabilityModeAvailable, boolean readabilityMode) {
        switch (this.$r8$classId) {
            case 0: {
                NotificationsController notificationsController = (PhoneNotificationsController) this.this$0;
                // The initial state is handled like a change: the availability flag is ignored,
                // and only the mode decides between pause and resume.
                if (readabilityMode) {
                    notificationsController.pause(YandexEnvironmentOptions.READABILITY_MODE);
                } else {
                    notificationsController.resume(YandexEnvironmentOptions.READABILITY_MODE);
                }
                return;
            }
            default: {
                ReadabilityModeMenuItemController menuItemController = (ReadabilityModeMenuItemController) this.this$0;
                // Both flags are stored before the dispatch, so the menu item reads them as a
                // matching pair.
                menuItemController.mReadabilityModeAvailable = readabilityModeAvailable;
                menuItemController.mReadabilityMode = readabilityMode;
                ReadabilityModeMenuItemController._$$Nest$mdispatchReadabilityChange(menuItemController);
                return;
            }
        }
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityStateListener
    public final void onActiveControllerChange(ReadabilityController readabilityController) {
        switch (this.$r8$classId) {
            case 0: {
                NotificationsController notificationsController = (PhoneNotificationsController) this.this$0;
                NotificationsSuspender notificationsSuspender = notificationsController.mNotificationsSuspender;
                // A null controller always resumes.
                if (readabilityController == null) {
                    notificationsController.resume(YandexEnvironmentOptions.READABILITY_MODE);
                } else if (readabilityController.isReadabilityMode() && !notificationsSuspender.mEnvironmentSet.contains(YandexEnvironmentOptions.READABILITY_MODE)) {
                    notificationsController.pause(YandexEnvironmentOptions.READABILITY_MODE);
                } else if (!readabilityController.isReadabilityMode() && notificationsSuspender.mEnvironmentSet.contains(YandexEnvironmentOptions.READABILITY_MODE)) {
                    notificationsController.resume(YandexEnvironmentOptions.READABILITY_MODE);
                }
                return;
            }
            default: {
                ReadabilityModeMenuItemController menuItemController = (ReadabilityModeMenuItemController) this.this$0;
                if (readabilityController == null) {
                    // With no controller, both flags drop to false.
                    menuItemController.mReadabilityModeAvailable = false;
                    menuItemController.mReadabilityMode = false;
                } else {
                    menuItemController.mReadabilityModeAvailable = readabilityController.isReadabilityModeAvailable();
                    menuItemController.mReadabilityMode = readabilityController.isReadabilityMode();
                }
                // The new controller replaces the stored one before the dispatch, even when it is
                // null.
                menuItemController.mReadabilityController = readabilityController;
                ReadabilityModeMenuItemController._$$Nest$mdispatchReadabilityChange(menuItemController);
                return;
            }
        }
    }

    @Override // com.yandex.browser.tabs.readability.ReadabilityStateListener
    public final void onReadabilityAnimationFinished() {
        switch (this.$r8$classId) {
            // The notifications side ignores the end of the animation; only the menu item reacts
            // to it.
            case 0:
                break;
            default: {
                ReadabilityModeMenuItemController menuItemController = (ReadabilityModeMenuItemController) this.this$0;
                // A finished animation is treated as readability mode being on, so the mode is set
                // to true whatever it was before.
                menuItemController.mReadabilityMode = true;
                ReadabilityModeMenuItemController._$$Nest$mdispatchReadabilityChange(menuItemController);
                break;
            }
        }
    }
}
