/*
 * Passes the notifications-enabled state to a boolean consumer when an activity result arrives. It
 * only does this for request code 17. The state is read for the held activity.
 */
package com.yandex.browser.turboapps.notifications;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Consumer;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityResult;

/** Reports whether the notifications are enabled after returning from the app notifications settings. */
public final class NotificationsSettingsHelper implements ActivityResult {
    /**
     * This consumer receives the enabled state. It is public and not final, so it can be swapped
     * after construction.
     */
    public Consumer<Boolean> mOnActivityResult;
    public final Activity mContext;

    public NotificationsSettingsHelper(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.mOnActivityResult = (Consumer<Boolean>) new Recorder$$ExternalSyntheticLambda2(17);
        this.mContext = yandexBrowserMainActivity;
    }

    @Override
    // com.yandex.browser.base.lifecycle.ActivityResult
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Results with any other request code are ignored. The result code and the intent are
        // never read.
        if (i != 17) {
            return;
        }
        // The state is read fresh from the system when the result arrives, not from the result
        // intent.
        this.mOnActivityResult.accept(Boolean.valueOf(NotificationManagerCompat.from(this.mContext).areNotificationsEnabled()));
    }
}
