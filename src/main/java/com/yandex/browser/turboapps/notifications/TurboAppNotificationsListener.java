/*
 * Implements both popup listeners for one request. Allowing opens the system notification settings
 * for this package with request code 17; dismissing answers the pending request with 1 and clears
 * it.
 */
package com.yandex.browser.turboapps.notifications;

import android.content.Intent;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.music.MusicLogger;

import org.chromium.base.Log;

public final class TurboAppNotificationsListener implements TurboAppNotificationsPopup$AllowClickListener, TurboAppNotificationsPopup$DismissListener {
    public final MusicLogger logger;

    public TurboAppNotificationsListener(MusicLogger musicLogger) {
        this.logger = musicLogger;
    }

    @Override
    // com.yandex.browser.turboapps.notifications.TurboAppNotificationsPopup$AllowClickListener
    public final void onAllowClicked() {
        MusicLogger musicLogger = this.logger;
        // The delegate is recovered from the shared logger's metricaReporter. Its settings helper
        // gets a new result consumer built from the logger before the settings screen opens, so
        // the helper's onActivityResult reaches it.
        NotificationsSettingsHelper notificationsSettingsHelper = ((TurboAppNotificationsDelegate) musicLogger.metricaReporter).mNotificationsSettingsHelper;
        notificationsSettingsHelper.mOnActivityResult = new MetricaClidProvider$$ExternalSyntheticLambda1(musicLogger, 9);
        Intent putExtra = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", Log.sApplicationContext.getPackageName());
        notificationsSettingsHelper.mContext.startActivityForResult(putExtra, 17);
    }

    @Override
    // com.yandex.browser.turboapps.notifications.TurboAppNotificationsPopup$DismissListener
    public final void onDismissed() {
        TurboAppNotificationsDelegate turboAppNotificationsDelegate = (TurboAppNotificationsDelegate) this.logger.metricaReporter;
        // The pending callback gets 1, the value query uses for notifications off. The callback is
        // then replaced and mRequesting cleared so a new request can start.
        turboAppNotificationsDelegate.mCallback.accept(1);
        turboAppNotificationsDelegate.mCallback = new Recorder$$ExternalSyntheticLambda2(24);
        turboAppNotificationsDelegate.mRequesting = false;
    }
}
