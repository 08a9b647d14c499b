/*
 * Handles pushes from the Metrica sender and returns false for every other sender so the next
 * handler can try. With the optional in-app handler present, it first builds InAppPushData from
 * the notification id, the open-action URL and a JSON payload, filling missing fields from feature
 * config. It then runs a task with the scheduler and that data on the UI thread. If that task does
 * not claim the push, the bundle goes to AppMetrica's processPush after the initializer's runnable
 * has run on the UI thread.
 */
package com.yandex.browser.push.fcm;

import android.app.Application;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.push.SearchAppMetricaPushInitializer$EnsureInitializedRunnable;
import com.yandex.browser.push.PushMessageHandler;
import com.yandex.browser.push.SearchAppMetricaPushInitializer;
import com.yandex.browser.push.inapp.InAppNotificationsMetricaPushHandler;
import com.yandex.browser.push.inapp.data.InAppPushData;
import com.yandex.browser.push.inapp.data.InAppPushDataParser;

import com.yandex.browser.push.inapp.data.PushKind;
import com.yandex.browser.push.inapp.scheduler.InAppNotificationScheduler;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.push.model.PushMessage;
import io.appmetrica.analytics.push.model.PushNotification;
import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.Json;

public final class MetricaPushHandler implements PushMessageHandler {
    public final Optional mInAppNotificationsMetricaPushHandler;
    public final Application mApplication;
    public final SearchAppMetricaPushInitializer mMetricaPushInitializer;
    /**
     * A separately constructed AppMetricaMessagingService that this class uses only to call
     * processPush.
     */
    public final AppMetricaMessagingService mMetricaMessagingService;

    public MetricaPushHandler(Application application, SearchAppMetricaPushInitializer searchAppMetricaPushInitializer, Optional optional) {
        AppMetricaMessagingService appMetricaMessagingService = new AppMetricaMessagingService();
        this.mApplication = application;
        this.mMetricaPushInitializer = searchAppMetricaPushInitializer;
        this.mInAppNotificationsMetricaPushHandler = optional;
        this.mMetricaMessagingService = appMetricaMessagingService;
    }

    @Override
    public final boolean handleMessage(Bundle bundle, String senderId) {
        if (!KnownSenderIds.METRICA_SENDER_ID.equals(senderId)) {
            return false;
        }

        // Without the in-app handler, every Metrica push goes straight to AppMetrica processing.
        if (mInAppNotificationsMetricaPushHandler.isPresent()) {
            InAppNotificationsMetricaPushHandler handler =
                    (InAppNotificationsMetricaPushHandler) mInAppNotificationsMetricaPushHandler.get();
            Application application = handler.application;
            PushMessage message = new PushMessage(application, bundle);

            String payload = message.getPayload();
            PushNotification notification = message.getNotification();
            String openActionUrl = notification != null ? notification.getOpenActionUrl() : null;
            String notificationId = message.getNotificationId();
            InAppPushData inAppData = null;
            // The payload, open-action URL and notification id must all be non-null. If any is
            // missing, there is no in-app data and the push falls through to AppMetrica.
            if (payload != null && openActionUrl != null && notificationId != null) {
                try {
                    Json json = InAppPushDataParser.json;
                    InAppPushDataParser.Payload.Companion.serializer();
                    InAppPushDataParser.InApp inApp = ((InAppPushDataParser.Payload) json.decodeFromString(
                            InAppPushDataParser.Payload.Companion.serializer(), payload)).inApp;
                    // A payload without an inApp object yields no in-app data.
                    if (inApp != null) {
                        String pushKind = inApp.pushKind;
                        PushKind kind = PushKind.UNKNOWN;
                        if (pushKind != null) {
                            // Matching is exact and case-sensitive: "alice" maps to ALICE and
                            // "mine" to MINE. Null or any other value stays UNKNOWN.
                            if (pushKind.equals("alice")) {
                                kind = PushKind.ALICE;
                            } else if (pushKind.equals("mine")) {
                                kind = PushKind.MINE;
                            }
                        }
                        // Values missing from the payload fall back to the feature's config params
                        boolean permissionRequired;
                        if (inApp.permissionRequired != null) {
                            permissionRequired = inApp.permissionRequired;
                        } else {
                            ForceSpotterOff feature = Features.IN_APP_METRICA_PUSHES;
                            permissionRequired = ConfigCore.getParam_gJ3kvFI(feature, "permission_required", false);
                        }
                        long showDurationSeconds;
                        if (inApp.showDurationSeconds != null) {
                            // The payload value is read through intValue() before widening to
                            // long.
                            showDurationSeconds = inApp.showDurationSeconds.intValue();
                        } else {
                            ForceSpotterOff feature = Features.IN_APP_METRICA_PUSHES;
                            showDurationSeconds = ConfigCore.getParam_kN8jCws(feature, "show_duration", 0);
                        }
                        // For example, 5 seconds becomes 5000 ms. The result is 0 when neither the
                        // payload nor the config supplies a duration.
                        long showDurationMillis = TimeUnit.SECONDS.toMillis(showDurationSeconds);
                        // The last argument records the creation time in epoch milliseconds.
                        inAppData = new InAppPushData(notificationId, kind, inApp.title, inApp.description,
                                openActionUrl, inApp.priceValue, inApp.priceValueDiff, inApp.iconUrl,
                                permissionRequired, showDurationMillis, System.currentTimeMillis());
                    }
                } catch (IllegalArgumentException e) { // SerializationException is one too
                    // A decode failure leaves inAppData null, so the push goes on to AppMetrica
                    // processing.
                    if (!DBUtilApp.assertsAreIgnored()) {
                        e.getMessage();
                    }
                }
            }
            boolean push = false;
            if (inAppData != null) {
                // This is skipped only when permission is required and notifications are disabled
                // for the app. For example, permissionRequired true with notifications off leaves
                // push false and takes the AppMetrica path.
                if (!(inAppData.permissionRequired
                        && !NotificationManagerCompat.from(application).areNotificationsEnabled())) {
                    InAppNotificationScheduler scheduler = (InAppNotificationScheduler) handler.scheduler.get();
                    scheduler.getClass();
                    // Blocks until the UI-thread task returns its Boolean. True ends handling
                    // here.
                    push =
                            ((Boolean) YPay.runOnUiThreadBlocking(new JniAliceCapability$$ExternalSyntheticLambda0(
                                    9, scheduler, inAppData))).booleanValue();
                }
            }
            if (push) {
                return true;
            }
        }

        SearchAppMetricaPushInitializer mMetricaPushInitializer = this.mMetricaPushInitializer;
        Objects.requireNonNull(mMetricaPushInitializer);
        // Runs the initializer's runnable on the UI thread and waits for it, so it has finished
        // before processPush is called.
        YPay.runOnUiThreadBlockingNoException(new SearchAppMetricaPushInitializer$EnsureInitializedRunnable(
                mMetricaPushInitializer));
        mMetricaMessagingService.processPush(mApplication, bundle);
        // Reaching this point always claims the message, so later handlers never see a Metrica
        // push handled here.
        return true;
    }
}
