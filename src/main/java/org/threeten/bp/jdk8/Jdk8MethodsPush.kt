@file:JvmName("Jdk8MethodsApp")
@file:JvmMultifileClass

package org.threeten.bp.jdk8

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.camera.core.LoggerApp
import org.chromium.base.Log
import org.chromium.chrome.browser.notifications.NotificationIntentInterceptor
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.yandex.mt.collections.recordExactLinearHistogram
import ru.yandex.mt.collections.record
import ru.yandex.searchplugin.push.PushButtonClickBroadcastReceiver
import ru.yandex.searchplugin.push.PushHandlerActivity
import ru.yandex.searchplugin.push.data.PushCustomData
import ru.yandex.searchplugin.push.data.`PushCustomData$Button`
import ru.yandex.searchplugin.push.data.PushCustomDataParser

// Moved, bodies unchanged, out of Jdk8Methods.kt (same facade), so that the helpers there do not wait
// on the push classes these two use.

/**
 * Records metrics for an intercepted notification event, then fires the wrapped PendingIntent.
 * Returns true only when that intent was sent, and false when it is absent or cancelled. Missing
 * int extras read as -1, which skips the histograms that need them.
 */
@Suppress("BooleanMethodIsAlwaysInverted")
fun processNotificationIntent(intent: Intent): Boolean {
    val intentType = intent.getIntExtra(
        "notifications.NotificationIntentInterceptor.EXTRA_INTENT_TYPE",
        -1
    )
    val notificationId = intent.getIntExtra(
        "notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_ID",
        -1
    )
    val notificationTag = intent.getStringExtra("notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_TAG")
    val notificationType = intent.getIntExtra(
        "notifications.NotificationIntentInterceptor.EXTRA_NOTIFICATION_TYPE",
        -1
    )
    val createTime = intent.getLongExtra(
        "notifications.NotificationIntentInterceptor.EXTRA_CREATE_TIME",
        -1L
    )
    // Reporting happens before forwarding, so the event is counted even when there is no
    // PendingIntent to fire.
    when (intentType) {
        0 -> {
            ServiceAdapterHub.getInstance()
                .reportNotificationTapEvent(notificationId, notificationType, notificationTag)
            if (notificationType != -1) {
                recordExactLinearHistogram(notificationType, 44, "Mobile.SystemNotification.Content.Click")
                if (notificationType == 0) {
                    record("Mobile.SystemNotification.Content.Click.Downloads_Files")
                }
                PushClientAdapter.recordNotificationAgeHistogram(createTime, "Mobile.SystemNotification.Content.Click.Age")
                when (notificationType) {
                    15 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.SendTabToSelf"
                    )
                    29 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.SmsFetcher"
                    )
                    17 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.ClickToCall"
                    )
                    18 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.SharedClipboard"
                    )
                    32 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.PriceDropChromeManaged"
                    )
                    33 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Content.Click.Age.PriceDropUserManaged"
                    )
                }
            }
        }

        1 -> {
            val actionType = intent.getIntExtra(
                "notifications.NotificationIntentInterceptor.EXTRA_ACTION_TYPE",
                -1
            )
            ServiceAdapterHub.getInstance().reportNotificationActionEvent(
                notificationId,
                notificationType,
                actionType,
                notificationTag
            )
            // The per-type age histograms below are keyed on notificationType, while this block is
            // gated on actionType alone.
            if (actionType != -1) {
                recordExactLinearHistogram(actionType, 41, "Mobile.SystemNotification.Action.Click")
                PushClientAdapter.recordNotificationAgeHistogram(createTime, "Mobile.SystemNotification.Action.Click.Age")
                when (notificationType) {
                    15 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.SendTabToSelf"
                    )
                    29 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.SmsFetcher"
                    )
                    17 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.ClickToCall"
                    )
                    18 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.SharedClipboard"
                    )
                    32 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.PriceDropChromeManaged"
                    )
                    33 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Action.Click.Age.PriceDropUserManaged"
                    )
                }
            }
        }

        2 -> {
            ServiceAdapterHub.getInstance()
                .reportNotificationDismissEvent(notificationId, notificationType, notificationTag)
            if (notificationType != -1) {
                recordExactLinearHistogram(notificationType, 44, "Mobile.SystemNotification.Dismiss")
                PushClientAdapter.recordNotificationAgeHistogram(createTime, "Mobile.SystemNotification.Dismiss.Age")
                when (notificationType) {
                    15 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.SendTabToSelf"
                    )
                    29 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.SmsFetcher"
                    )
                    17 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.ClickToCall"
                    )
                    18 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.SharedClipboard"
                    )
                    32 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.PriceDropChromeManaged"
                    )
                    33 -> PushClientAdapter.recordNotificationAgeHistogram(
                        createTime,
                        "Mobile.SystemNotification.Dismiss.Age.PriceDropUserManaged"
                    )
                }
            }
        }
    }
    // Forwarding runs for every intent type, including unknown ones that recorded nothing.
    val pendingIntent = intent.getParcelableExtra<PendingIntent>(
        "notifications.NotificationIntentInterceptor.EXTRA_PENDING_INTENT"
    ) ?: run {
        Log.d("IntentInterceptor", "The notification's PendingIntent is null.")
        return false
    }

    return try {
        pendingIntent.send()
        true
    } catch (exception: PendingIntent.CanceledException) {
        android.util.Log.e("cr_IntentInterceptor", "The PendingIntent to fire is canceled.")
        false
    }
}

/**
 * A button without an action URI becomes a broadcast to PushButtonClickBroadcastReceiver. A button
 * with one opens PushHandlerActivity with push data rewritten to that URI. Both paths use
 * notificationHash as the request code with FLAG_CANCEL_CURRENT, so an earlier PendingIntent with
 * that code is replaced.
 */
fun createButtonPendingIntent(
    context: Context,
    pushData: PushCustomData,
    button: `PushCustomData$Button`,
    notificationHash: Int,
    pushType: String,
    isPlatformNotification: Boolean
): PendingIntent {
    val intentUri = button.mActionUri
    val buttonId = button.mActionId
    if (intentUri == null) {
        val tag = pushData.mTag
        val pushId = pushData.mPushId
        // The push data URI carries the tag, so intents for different tags differ under
        // Intent.filterEquals.
        val intent = Intent(
            PushButtonClickBroadcastReceiver.getPushButtonClickAction(context),
            Uri.Builder().scheme("push").authority(tag).build(),
            context,
            PushButtonClickBroadcastReceiver::class.java
        )
        val extras = intent.extras ?: Bundle()
        // These keys are the ones tryLogPushButtonClick reads back.
        extras.putString("EXTRA_PUSH_ID", pushId)
        extras.putString("EXTRA_PUSH_TYPE", pushType)
        extras.putString("EXTRA_PUSH_BUTTON_ID", buttonId)
        extras.putBoolean("EXTRA_NET_ICON", isPlatformNotification)
        intent.putExtras(extras)
        return LoggerApp.getBroadcast(
            context,
            notificationHash,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
    val uriString = intentUri.toString()
    // Identity, display and tag fields are copied, and the action becomes type "uri" carrying the
    // button's URI.
    val clickPushData = PushCustomData(
        pushData.mPushId,
        "uri",
        uriString,
        null,
        null,
        null,
        pushData.mTtlSeconds,
        pushData.mTag,
        null,
        null,
        pushData.mIconId,
        pushData.mPushViewType,
        pushData.mSystemButtonsColor,
        pushData.mSaveShownTime,
        pushData.mPushCardId,
        pushData.mContentId,
        pushData.mMarketingContentId
    )
    val extras = Bundle()
    extras.putString("EXTRA_PUSH_ID", pushData.mPushId)
    extras.putString("EXTRA_PUSH_TYPE", pushType)
    extras.putString("EXTRA_PUSH_BUTTON_ID", buttonId)
    extras.putBoolean("EXTRA_NET_ICON", isPlatformNotification)
    // The rewritten push data is stored as JSON under the key "u".
    extras.putString(
        "u",
        PushCustomDataParser.MOSHI.adapter(PushCustomData::class.java).toJson(clickPushData)
    )
    val clickIntent = PushHandlerActivity.getClickIntent(context, extras, pushData.mTag)
    return LoggerApp.getActivity(
        context,
        notificationHash,
        clickIntent,
        PendingIntent.FLAG_CANCEL_CURRENT
    )
}
