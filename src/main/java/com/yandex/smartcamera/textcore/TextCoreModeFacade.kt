/*
 * Builds and posts push notifications, and also runs the text-recognition camera mode, from one
 * abstract class whose fields are typed Any and cast where they are used. The first constructor
 * fills the fields with push helpers and the second with camera state, so each method only works
 * on an instance built by the matching constructor. For pushes, notify resolves a channel, runs
 * the filters, logs ignored pushes, lets the subclass fill the layout, posts under the push tag
 * with id 1001, records show times, then hands off to checkWasShown to confirm the notification is
 * active. For the camera, start registers the lifecycle observer, CameraListener feeds frames to
 * the tracker and sends captured photos to text recognition, and the bottom sheet callback
 * switches controls, zoom and preview around the results sheet.
 */
package com.yandex.smartcamera.textcore

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.camera.core.LoggerApp
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.getDrawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.pdf.`SandboxedPdfDocument$$ExternalSyntheticLambda7`
import androidx.room.util.DBUtilApp
import com.galraro.cookies.rotateByOrientation
import com.galraro.cookies.resolveBitmapOrientation
import com.galraro.time.removeQueryParameters
import com.yandex.alice.history.storage.dao.RecognitionResultCallback
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.util.Safe
import com.yandex.android.websearch.util.SmallTimeExecutorModule
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.report.realtime.RTAdditionalInfo
import com.yandex.browser.report.realtime.StatusLineConsumer
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.RealtimeDetectionModeController.CommonDependenciesImpl
import com.yandex.smartcam.CloseResults
import com.yandex.smartcam.SearchByBitmapAction
import com.yandex.smartcam.ShowMultimodalDialogAction
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.ShareEventParams
import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.core.CameraModeFacade
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.focus.FocusControllerImpl
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.tracking.BaseTrackingControllerWithFrameDump
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.tracking.view.animations.AnimationType
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.smartcamera.textcore.gallerypreview.TextCoreGalleryPreviewController
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.smartcamera.textcore.view.RecognitionErrorCallback
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import flex.command.Command
import flex.engine.SearchByBitmapRunnable
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import flex.utils.android.notEmpty
import javax.inject.Provider
import kotlinx.json.utils.tryToLoadBitmapFromInternet
import ru.yandex.mt.core.FixedSizeByteBufferPool
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.translate.camera.CameraViewListener
import ru.yandex.searchplugin.ImageProviderCallback
import ru.yandex.searchplugin.images.ImageUtils
import ru.yandex.searchplugin.notifications.NotificationChannelManagerImpl
import ru.yandex.searchplugin.notifications.utils.NotificationUtils
import ru.yandex.searchplugin.push.DelayedShowCheck
import ru.yandex.searchplugin.push.PushData
import ru.yandex.searchplugin.push.PushDismissedBroadcastReceiver
import ru.yandex.searchplugin.push.PushHandlerActivity
import ru.yandex.searchplugin.push.PushNotificationFactoryBaseConsumer
import ru.yandex.searchplugin.push.data.PushPrefsParser
import ru.yandex.searchplugin.push.filter.PushFilter
import ru.yandex.searchplugin.push.filter.PushFilterManagerImpl
import ru.yandex.searchplugin.service.push.PushPreferencesImpl
import ru.yandex.searchplugin.utils.LanguageUtils
import yads.Actions
import yads.ModeActionFallback
import yads.ShowPushNotificationRunnable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

/**
 * Subclasses supply fillLayout, the camera listener and the gallery, result, tracking and
 * tracking-results controllers that the camera methods below rely on.
 */
abstract class TextCoreModeFacade : CameraModeFacade {
    // The fields hold push notification helpers or camera mode state, depending on the constructor used.
    @JvmField
    val lifecycle: Any
    /**
     * A main-looper Handler that loadCustomIconAndHeader passes to the icon download, or the
     * SmartCameraView that onModeAction posts delayed work on.
     */
    @JvmField
    val parentView: Any
    /**
     * A provider yielding NotificationChannelManagerImpl for getChannelId and notify, or the
     * CommonDependenciesImpl that gives access to the camera controller, logs and UI facades.
     */
    @JvmField
    val commonDependencies: Any
    /**
     * A provider resolved to PushPreferencesImpl in getMessageId, or the HistogramRecorder handed
     * to each WrappedBitmap built from a photo.
     */
    @JvmField
    val histogramRecorder: Any
    /**
     * A provider passed to tryToLoadBitmapFromInternet, or the TrackingResultsView looked up in
     * the parent view.
     */
    @JvmField
    val trackingView: Any
    /**
     * A provider yielding PushFilterManagerImpl for filtering and show-time storage, or the
     * VersionVertex whose image provider is swapped between live frames, photos and gallery
     * images.
     */
    @JvmField
    val imageProviderHolder: Any
    /**
     * The HandlerExecutor that checkWasShown posts delayed checks on, or the TrackingNodesHolder
     * whose visible detections takePicture counts.
     */
    @JvmField
    val nodesHolder: Any
    /**
     * An opaque reporter object in push use, or the LifecycleObserverImpl that start registers.
     */
    @JvmField
    val lifecycleObserver: Any

    /**
     * Push constructor: after it, every field cast as a camera type in the camera methods would
     * fail.
     */
    constructor(
        commonDependencies: ProviderImpl,
        histogramRecorder: ProviderImpl,
        trackingView: ProviderImpl,
        imageProviderHolder: ProviderImpl,
        nodesHolder: SmallTimeExecutorModule.HandlerExecutor,
        lifecycleObserver: RedirLogReporterWrapper
    ) {
        lifecycle = SimpleDateFormat("HH:mm", Locale.US)
        parentView = Handler(Looper.getMainLooper())
        this.commonDependencies = commonDependencies
        this.histogramRecorder = histogramRecorder
        this.trackingView = trackingView
        this.imageProviderHolder = imageProviderHolder
        this.nodesHolder = nodesHolder
        this.lifecycleObserver = lifecycleObserver
    }

    /**
     * Camera constructor: after it, the push methods' casts to providers and Handler would fail.
     */
    constructor(
        lifecycle: Lifecycle, parentView: SmartCameraView, actions: Actions,
        commonDependencies: CommonDependenciesImpl,
        histogramRecorder: HistogramRecorder
    ) {
        this.lifecycle = lifecycle
        this.parentView = parentView
        this.commonDependencies = commonDependencies
        this.histogramRecorder = histogramRecorder
        // findViewById returns null when the view has no tracking_results_view, and the cast to
        // TrackingResultsView two lines below then throws.
        trackingView = parentView.findViewById<TrackingResultsView>(R.id.tracking_results_view)
        imageProviderHolder = VersionVertex(11)
        nodesHolder = TrackingNodesHolder()
        // Kind 0 makes the observer cast its facade back to TextCoreModeFacade in onResume.
        lifecycleObserver = LifecycleObserverImpl(this, 0)

        actions.uiConfig
        (trackingView as TrackingResultsView).animationType = AnimationType.DOTS
    }

    /**
     * Resolves the notification's custom icon into a bitmap and fills a missing header. Codes 1, 2
     * and 3 map to bundled images and any other value is used as a resource id as is; for example,
     * 3 resolves to ic_push_eats. A BitmapDrawable gives its bitmap directly and other drawables
     * are drawn into a new bitmap. When there is no icon code or the resource is missing, the
     * bitmap is downloaded from mCustomIconUrl instead. A null header becomes the application
     * label, or an empty string when that label is null.
     */
    fun loadCustomIconAndHeader(context: Context, data: PushData) {
        val customIcon = data.mCustomIconResId
        var resImg: Bitmap? = null
        if (customIcon != null) {
            val drawableRes: Int = when (customIcon) {
                1 -> R.drawable.ic_action_assist
                2 -> R.mipmap.ic_alice_launcher
                3 -> R.drawable.ic_push_eats
                else -> customIcon
            }
            var drawable: Drawable? = null
            try {
                // A missing resource id throws NotFoundException; catching it leaves drawable null
                // so the URL download below is used as the fallback.
                drawable = getDrawable(context, drawableRes)
            } catch (ignored: Resources.NotFoundException) {
            }
            if (drawable != null) {
                resImg =
                    if (drawable is BitmapDrawable) {
                        drawable.bitmap
                    } else {
                        ImageUtils.drawableToBitmapForceDraw(
                            drawable
                        )
                    }
            } else {
                resImg = tryToLoadBitmapFromInternet(
                    data.mCustomIconUrl,
                    trackingView as ProviderImpl, parentView as Handler
                )
            }
        } else {
            resImg = tryToLoadBitmapFromInternet(
                data.mCustomIconUrl,
                trackingView as ProviderImpl, parentView as Handler
            )
        }
        data.mCustomIconBitmap = resImg
        if (data.mHeader == null) {
            val applicationLabel: CharSequence? = context.packageManager
                .getApplicationLabel(context.applicationInfo)
            data.mHeader = (applicationLabel ?: "").toString()
        }
    }

    /**
     * Returns false when the push view cannot be laid out; notify then logs "Cannot layout push
     * view" and posts nothing.
     */
    abstract fun fillLayout(
        context: Context,
        data: PushData,
        builder: NotificationCompat.Builder
    ): Boolean

    /**
     * Confirms that the posted push is really active by scanning active notifications for id 1001
     * with the push tag. When found, doAfterShown runs right away. When it is not found and i is
     * not 2, a DelayedShowCheck carrying the same arguments is posted one second later on the
     * executor's handler; when i is 2, nothing more is posted and the push is logged as a
     * "False-positive show". notify starts the chain with i equal to 0.
     */
    fun checkWasShown(
        nm: NotificationManager,
        data: PushData,
        i: Int,
        doAfterShown: ShowPushNotificationRunnable
    ) {
        val cdata = data.mPushCustomData
        val tag = cdata.mTag
        getMessageId()
        var wasReallyShown = false
        try {
            for (sbn in nm.activeNotifications) {
                // Objects.equals lets a null tag match a notification posted with a null tag, as
                // notify does when the push has no tag.
                if (sbn != null && sbn.id == 1001 && Objects.equals(
                        tag,
                        sbn.getTag()
                    )
                ) {
                    wasReallyShown = true
                    break
                }
            }
        } catch (npe: NullPointerException) {
            doAfterShown.run()
            return
        }
        if (!wasReallyShown) {
            if (i != 2) {
                (nodesHolder as SmallTimeExecutorModule.HandlerExecutor).handler.postDelayed(
                    DelayedShowCheck(
                        this,
                        nm,
                        data,
                        i,
                        doAfterShown
                    ), 1_000L
                )
            } else {
                logPushIgnored(
                    cdata.mPushId,
                    "False-positive show",
                    "False-positive show",
                    buildPushDataDump(data).toString(),
                    buildPushDataDumpForRT(data),
                    isWeatherPush(data)
                )
            }
        } else {
            doAfterShown.run()
        }
    }

    /**
     * Uses the push's topic as the channel id only when the NotificationManager has a channel with
     * that id. Otherwise sound type 2 selects the default-importance channel and any other type
     * the low-importance one; for example, an unregistered topic with sound type 2 falls back to
     * the default channel id, and a null topic with sound type 0 to the low one.
     */
    fun getChannelId(data: PushData): String {
        val defaultImportance = data.mSoundType == 2
        val channelManager =
            (commonDependencies as ProviderImpl).get() as NotificationChannelManagerImpl
        val topicPush = data.mPushCustomData.mTopicPush
        val channels = channelManager.channels
        if (topicPush == null || channelManager.notificationManager.getNotificationChannel(topicPush) == null) {
            return if (defaultImportance) {
                channels.defaultImportanceChannel.id
            } else {
                channels.lowImportanceChannel.id
            }
        }
        return topicPush
    }

    fun getMessageId() {
        // Push preferences are resolved, the message id itself is fixed.
        (histogramRecorder as ProviderImpl).get() as PushPreferencesImpl
    }

    /**
     * Always records the ignored push with the logs provider, using the full data dump, then
     * reports a service error under "push" whose name and status object depend on the category.
     * The category is compared as an exact string: "Duplicate contentId" with isWeather true gives
     * "weather_push_duplicate" with status kind 1, the topic-filter text gives
     * "push_invalid_topic" with kind 2, and any other text, including a changed wording, gives
     * "push_ignored". The details text, not the dump, is what the service error carries.
     */
    fun logPushIgnored(
        messageId: String?,
        category: String?,
        details: String?,
        pushDataDump: String?,
        RTDump: RTAdditionalInfo,
        isWeather: Boolean
    ) {
        Command.getLogsProvider()
            .logPushIgnored(messageId, category, pushDataDump)
        if ("Duplicate contentId" == category) {
            val metricaName = if (isWeather) "weather_push_duplicate" else "push_duplicate"
            RedirLogReporter.logServiceError(
                "push",
                metricaName,
                details,
                null,
                StatusLineConsumer(RTDump, 1)
            )
        } else if ("Push filtered by topic_card or topic_push" == category) {
            val metricaName = if (isWeather) "weather_push_invalid_topic" else "push_invalid_topic"
            RedirLogReporter.logServiceError(
                "push",
                metricaName,
                details,
                null,
                StatusLineConsumer(RTDump, 2)
            )
        } else {
            val metricaName = if (isWeather) "weather_push_ignored" else "push_ignored"
            RedirLogReporter.logServiceError(
                "push",
                metricaName,
                details,
                null,
                PushNotificationFactoryBaseConsumer(0, RTDump, category)
            )
        }
    }

    /**
     * Entry point for an incoming push. The order matters: channel status and filters first, then
     * an ignored-push log and early return, then layout, intents, icon, lights, sound and
     * vibration on the built notification, then posting, show-time bookkeeping and the delayed
     * presence check. Each early exit is logged through logPushIgnored, so nothing is posted
     * silently.
     */
    fun notify(context: Context, bundle: Bundle, data: PushData) {
        val imageProviderHolder = this.imageProviderHolder as ProviderImpl
        // Channel status is taken for the same channel id that the builder uses further down.
        val notMan =
            NotificationUtils.getChannelNotificationStatus(context, getChannelId(data))
        getMessageId()
        val cdata = data.mPushCustomData
        val messageId2 = cdata.mPushId
        if (Log.isEnabled()) {
            buildPushDataDump(data)
        }
        // Maps the status by ordinal: 1 and 2 both report "DISABLED", and an ordinal above 4
        // throws, so a new status constant would make every push fail here until this table is
        // extended.
        val statusName = when (notMan.ordinal) {
            0 -> "ENABLED"
            1, 2 -> "DISABLED"
            3 -> "DISABLED_BY_CHANNEL"
            4 -> "UNKNOWN"
            else -> throw RuntimeException("Unexpected enum type: [$notMan]")
        }
        Command.getLogsProvider().logPushReceived(messageId2, statusName)
        val filterManager = imageProviderHolder.get() as PushFilterManagerImpl
        // A disabled channel silences the push with "Disabled system notification" without running
        // any filter.
        val notificationDisabled = notMan.isDisabled()
        var check: PushFilter.FilterResult = PushFilter.FilterResult.SHOW
        if (notificationDisabled) {
            check = PushFilter.FilterResult.silence(
                "Disabled system notification",
                null
            )
        } else {
            // The first filter that does not let the push through decides the result.
            for (filter in filterManager.mFilters) {
                val result = (filter as PushFilter).filter(data)
                val resultCode = result.mFilterResultCode
                // Code 0 lets the push through to the next filter; code 1 keeps the filter's own
                // result; any other code becomes a silence, so code 3 yields details "Unknown
                // filter result code:3".
                if (resultCode != 0) {
                    check = if (resultCode != 1) {
                        PushFilter.FilterResult.silence(
                            "Unknown filter result code",
                            "Unknown filter result code:$resultCode"
                        )
                    } else {
                        result
                    }
                    break
                }
            }
        }
        val details: String? = check.mDetails
        (imageProviderHolder.get() as PushFilterManagerImpl).postProcess(data)
        // Any non-zero result ends here. Example: details "Disabled system notification" gives
        // detailsText "Disabled system notification. ", while the second text also has the
        // PushData dump appended, because detailsText is taken before the dump is added.
        if (check.mFilterResultCode != 0) {
            val details2 = StringBuilder()
            if (!TextUtils.isEmpty(details)) {
                details2.append(details).append(". ")
            }
            val detailsText = details2.toString()
            details2.append(buildPushDataDump(data))
            logPushIgnored(
                cdata.mPushId, check.mCategory, detailsText, details2.toString(),
                buildPushDataDumpForRT(data), isWeatherPush(data)
            )
            return
        }
        (imageProviderHolder.get() as PushFilterManagerImpl).postProcess(data)
        if (Log.isEnabled()) {
            Objects.toString(context)
            Objects.toString(bundle)
            Objects.toString(data)
        }
        ((commonDependencies as ProviderImpl).get() as NotificationChannelManagerImpl).createDefaultChannels()
        // The default channels are created just before the builder is bound to the resolved
        // channel id.
        val builder = NotificationCompat.Builder(context, getChannelId(data))
        // The layout is filled before any intent or icon is set, so a push that cannot be laid out
        // leaves no pending intents behind.
        if (!fillLayout(context, data, builder)) {
            logPushIgnored(
                messageId2,
                "Cannot layout push view",
                "Cannot layout push view",
                buildPushDataDump(data).toString(),
                buildPushDataDumpForRT(data),
                isWeatherPush(data)
            )
            return
        }
        val tag = cdata.mTag
        getMessageId()
        val intent = Intent(
            PushDismissedBroadcastReceiver.getOnPushDismissAction(context),
            Uri.Builder().scheme("push").authority(tag).build()
        )
        // 1001 is the same notification id used when posting and in checkWasShown.
        intent.putExtra("MESSAGE_ID", 1001)
        intent.putExtra("PUSH_ID", messageId2)
        val notificationCancelIntent = LoggerApp.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        // The delete intent fires when the user swipes the notification away.
        builder.mNotification.deleteIntent = notificationCancelIntent
        var iconId = cdata.mIconId
        var customIconFound = false
        // Icon ids 0, 1 and 2 never count as custom; any other id is used only if its drawable
        // loads. Otherwise the language picks the status icon: "kk" gets the ru icon, "de" the en
        // icon.
        if (iconId != 0 && iconId != 2 && iconId != 1) {
            var drawable: Drawable? = null
            try {
                drawable = getDrawable(context, iconId)
            } catch (ignored: Resources.NotFoundException) {
            }
            customIconFound = drawable != null
        }
        if (!customIconFound) {
            iconId = when (LanguageUtils.getLanguage(context)) {
                "be", "et", "kk", "lv", "ru", "uk" -> R.drawable.push_status_icon_ru
                else -> R.drawable.push_status_icon_en
            }
        }
        builder.setSmallIcon(iconId)
        builder.setAutoCancel(true)
        builder.setTicker(data.mTicker)
        val iconColor = data.mIconBackgroundColor
        if (iconColor != null) {
            builder.setColor(iconColor)
        }
        // The click intent reuses request code 1001 and FLAG_CANCEL_CURRENT, so it replaces the
        // previous click intent with the same target.
        val intentClick =
            PushHandlerActivity.getClickIntent(context, bundle, tag)
        builder.setContentIntent(
            LoggerApp.getActivity(
                context,
                1001,
                intentClick, PendingIntent.FLAG_CANCEL_CURRENT
            )
        )
        // Pushes with the same tag are grouped together.
        builder.setGroup(cdata.mTag)
        val subText = data.mSubText
        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText)
        }
        val notification = builder.build()
        val mLedType = data.mLedType
        val mLedColor = data.mLedColor
        // LED type 2 blinks in the push's color, 100 ms on and 1000 ms off; type 1 sets both
        // timings to zero; any other type takes the system default lights.
        when (mLedType) {
            2 -> {
                notification.ledARGB = mLedColor
                notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
                notification.ledOnMS = 100
                notification.ledOffMS = 1000
            }

            1 -> {
                notification.ledOnMS = 0
                notification.ledOffMS = 0
            }

            else -> notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS
        }
        val mSoundType = data.mSoundType
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sound type 2 always plays; type 0 plays only when the ringer is in normal mode, so type
        // 0 with the ringer on vibrate adds no sound. Other types stay silent.
        if (mSoundType == 2 || audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL && mSoundType == 0) {
            val soundPath: String? = null
            if (!TextUtils.isEmpty(soundPath)) {
                // A sound name is looked up first as a raw resource, then as an asset under
                // www/res, and the default sound is used when neither exists.
                val soundResId = context.resources.getIdentifier(
                    soundPath,
                    "raw",
                    context.packageName
                )
                if (soundResId != 0) {
                    notification.sound = Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + context.packageName + "/" + soundResId
                    )
                } else {
                    val soundUri = NotificationUtils.getUriForAssetPath(
                        context,
                        "www/res/$soundPath"
                    )
                    if (soundUri != Uri.EMPTY) {
                        notification.sound = soundUri
                    } else {
                        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
                    }
                }
            } else {
                notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
            }
        }
        // Vibration is dropped in silent ringer mode and also needs the VIBRATE permission; a
        // RuntimeException from the permission check counts as not granted.
        var vibrate = data.mVibration
        if (vibrate && (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT) {
            vibrate = false
        }
        if (vibrate) {
            var permissionVibrate = false
            try {
                permissionVibrate = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            } catch (ignored: RuntimeException) {
            }
            if (permissionVibrate) {
                notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE
            }
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts under the tag and id 1001, the pair that checkWasShown searches for afterwards.
        notificationManager.notify(tag, 1001, notification)
        val shownFilterManager = imageProviderHolder.get() as PushFilterManagerImpl
        val saveShownTime = cdata.mSaveShownTime
        // mSaveShownTime is nullable, so null is treated the same as false.
        if (saveShownTime != null && saveShownTime) {
            val topicPush = cdata.mTopicPush
            if (topicPush != null) {
                val filterPreferences = shownFilterManager.mFilterPreferences
                val lastShownTimesMillis = filterPreferences.getLastShownTimesMillis(topicPush)
                lastShownTimesMillis.add(System.currentTimeMillis())
                // Only the latest 50 show times are kept per topic.
                while (lastShownTimesMillis.size > 50) {
                    lastShownTimesMillis.removeAt(0)
                }
                // The JSON list is stored per topic under "LAST_SHOWN_PUSHES_BY_TOPIC_" plus the
                // topic, and a null string removes the key.
                val shownTimesJson: String? = if (!Safe.isEmpty(lastShownTimesMillis)) {
                    PushPrefsParser.ADAPTER_LIST_LONG.toJson(lastShownTimesMillis)
                } else {
                    null
                }
                (filterPreferences.data as SharedPreferences).edit()
                    .putString("LAST_SHOWN_PUSHES_BY_TOPIC_$topicPush", shownTimesJson).apply()
            }
        }
        Command.getLogsProvider().logPushShown(messageId2)
        // Starts the presence check with attempt 0; the runnable is what runs once the push is
        // confirmed active.
        checkWasShown(
            notificationManager,
            data,
            0,
            ShowPushNotificationRunnable(
                this,
                context,
                tag,
                messageId2,
                data
            )
        )
    }

    // kind 0 serves TextCoreModeFacade, any other value SearchCameraModeFacade.
    class LifecycleObserverImpl(private val facade: CameraModeFacade, private val kind: Int) :
        DefaultLifecycleObserver {
        /**
         * Set by onPause and cleared by onCreate. onResume hides the results only while this is
         * false and no gallery preview is visible, so results survive a return from the
         * background.
         */
        @JvmField
        var wasPaused = false

        override fun onCreate(owner: LifecycleOwner) {
            wasPaused = false
        }

        /**
         * Only the first resume after creation can hide the results; the kind chooses which facade
         * type and which results controller are used.
         */
        override fun onResume(owner: LifecycleOwner) {
            if (kind == 0) {
                val textCoreFacade = facade as TextCoreModeFacade
                if (!wasPaused && !textCoreFacade.galleryPreviewController.galleryImageViewController.isVisible()) {
                    textCoreFacade.resultViewController.hide()
                }
            } else {
                val searchFacade = facade as SearchCameraModeFacade
                if (!wasPaused && !searchFacade.galleryPreviewController.galleryImageViewController.isVisible()) {
                    searchFacade.resultsViewController.hide()
                }
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            wasPaused = true
        }
    }

    /**
     * Returns true when it consumed the close by hiding the visible results sheet.
     */
    override fun onClose(): Boolean {
        if (resultViewController.bottomSheetResultsViewHolder.isVisible()) {
            resultViewController.hide()
            return true
        }
        return false
    }

    /**
     * A bitmap search runs through SearchByBitmapRunnable, posted 100 ms later on the parent view
     * when it follows a close and run at once otherwise. CloseResults hides the sheet only if it
     * is visible, and any other action goes to the fallback handler.
     */
    override fun onModeAction(
        action: ModeAction,
        afterClose: Boolean
    ) {
        if (action is SearchByBitmapAction) {
            val showRunnable = SearchByBitmapRunnable(7, this, action)
            if (afterClose) {
                (parentView as SmartCameraView).postDelayed(
                    { showRunnable.invoke() }, 100L
                )
            } else {
                showRunnable.invoke()
            }
        } else if (action == ShowMultimodalDialogAction) {
            DBUtilApp.assertsAreIgnored()
        } else if (action == CloseResults) {
            if (resultViewController.bottomSheetResultsViewHolder.isVisible()) {
                resultViewController.hide()
            }
        } else {
            ModeActionFallback.handleUnknownAction()
        }
    }

    /**
     * Unlike onClose, a handled back press also resumes the camera preview that was paused while
     * the results were shown.
     */
    override fun onBackPressed(): Boolean {
        val controller = resultViewController
        return if (controller.bottomSheetResultsViewHolder.isVisible()) {
            controller.hide()
            previewController.resumePreview()
            true
        } else {
            false
        }
    }

    /**
     * The preview stays paused on resume while the results sheet is visible.
     */
    override fun shouldResumePreviewOnResume(): Boolean {
        return !resultViewController.bottomSheetResultsViewHolder.isVisible()
    }

    /**
     * Reports a capture event with the number of visible tracked nodes, and returns false in every
     * case.
     */
    override fun takePicture(): Boolean {
        val visibleNodesCount =
            ((nodesHolder as TrackingNodesHolder).message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.size
        (commonDependencies as CommonDependenciesImpl)
            .controller
            .logsProvider
            .reportEvent(
                "IMAGE_SEARCH_CAPTURE_SMART",
                `SandboxedPdfDocument$$ExternalSyntheticLambda7`(visibleNodesCount, 17)
            )
        return false
    }

    override fun onCameraFocus(focusPoint: FocusPoint) {}

    /**
     * The image provider lambda reads the gallery image on every call, so the bitmap follows
     * whatever the gallery preview shows at that time.
     */
    override fun searchForImage(image: SearchImage) {
        galleryPreviewController.show(image)
        //gallery facade setter

        (imageProviderHolder as VersionVertex).setImageProvider(Provider { galleryPreviewController.image?.toBitmap() })
        (trackingView as TrackingResultsView).visibility = View.VISIBLE
    }

    override fun resume() {}
    override fun pause() {}

    /**
     * The callback runs synchronously right after the sheet is hidden.
     */
    override fun reset(callback: () -> Unit) {
        resultViewController.hide()
        callback()
    }

    override fun onZoomFinished() {
        trackingController.refresh()
    }

    override fun registerFocusOnTouch(focusController: FocusControllerImpl) {
        (trackingView as TrackingResultsView).setFocusRequestListener(focusController)
    }

    /**
     * Returned through cameraListener, so the subclass decides which CameraListener the camera
     * view receives.
     */
    abstract val cameraListenerImpl: TextCoreModeFacade.CameraListener

    override val cameraListener: CameraViewListener
        get() = cameraListenerImpl


    /**
     * Each read goes through the common dependencies, so it needs the camera constructor.
     */
    val previewController: CameraControllerImpl
        get() {
            return (commonDependencies as CommonDependenciesImpl)
                .controller
                .cameraController
        }


    abstract val galleryPreviewController: TextCoreGalleryPreviewController
    abstract val resultViewController: TextCoreResultViewController
    abstract val trackingController: BaseTrackingControllerWithFrameDump
    abstract val trackingResultsController: TextCoreTrackingResultsController

    /**
     * Needs the camera constructor, because lifecycle and lifecycleObserver are cast to camera
     * types here.
     */
    override fun start() {
        (lifecycle as Lifecycle).addObserver(lifecycleObserver as LifecycleObserverImpl)
    }

    override fun stop() {}

    open class CameraListener(private val facade: TextCoreModeFacade) :

        CameraViewListener {
        /**
         * Zero-sized frames hand their buffer straight back to the pool. Other frames are wrapped
         * with the row stride equal to the width and given to the active tracker session, if there
         * is one; use and release bracket that handoff, so the frame is released even when no
         * session exists.
         */
        final override fun onCameraFrame(
            data: ByteArray,
            width: Int,
            height: Int,
            pool: FixedSizeByteBufferPool
        ) {
            if (width == 0 || height == 0) {
                pool.releaseBuffer(data)
                return
            }
            val image = TrackerImage(
                2,
                data,
                width,
                height,
                width,
                -1L,
                FrameMeta.MOVING.UNKNOWN_STATE,
                pool
            )
            image.use()
            facade
                .trackingController.trackerSessionRef.get()?.onFrameUpdated(image)
            image.release()
        }

        /**
         * Focus changes go to the tracker session only when one exists.
         */
        final override fun onCameraFocus(focused: Boolean) {
            facade.trackingController.trackerSessionRef.get()?.onFocusStateChanged(focused)
        }

        final override fun onCameraOpen() {}
        /**
         * The preview starts only while no results sheet covers the camera.
         */
        final override fun onCameraReady() {
            if (!facade.resultViewController.bottomSheetResultsViewHolder.isVisible()) {
                facade.previewController.previewController.startPreview()
            }
        }

        /**
         * Closing the camera ends tracking through the tracking controller.
         */
        final override fun onCameraClose() {
            facade.trackingController.finishTracking()
        }

        final override fun onCameraError() {}
        /**
         * A null photo is ignored. Otherwise the preview pauses, the JPEG is decoded and rotated
         * by its EXIF orientation, and the image provider is pinned to that still bitmap. Tracker
         * tasks and any result load in progress are aborted before progress is shown, and text
         * recognition then runs with the rotated width and height.
         */
        override fun onPictureTaken(photo: ByteArray?) {
            if (photo == null) return
            facade.previewController.pausePreview()
            val exifOri = resolveBitmapOrientation(photo)

            val decodedImage = BitmapFactory.decodeByteArray(photo, 0, photo.size)
            val restoredImage = rotateByOrientation(exifOri, decodedImage)
            val search = WrappedBitmap(
                restoredImage, facade.histogramRecorder as HistogramRecorder,
                ImageSource.PHOTO
            )
            (facade.imageProviderHolder as VersionVertex).setImageProvider(
                ImageProviderCallback(
                    restoredImage,
                    2
                )
            )
            val tracker = facade.trackingController.trackerSessionRef.get()
            tracker?.abortTasks()
            val controller = facade.resultViewController
            controller.detectionResultLoader.abort()
            controller.showProgress()
            val width = restoredImage.width
            val height = restoredImage.height
            controller.textRecognizer.recognize(
                search,
                3,
                RecognitionResultCallback(controller, width, height, 4),
                RecognitionErrorCallback(controller, 1)
            )
        }

        /**
         * With the results sheet visible, a started preview is paused again at once. Otherwise the
         * existing tracker session is resumed, or tracking starts when there is none, and the
         * image provider goes back to the last tracked frame. Horizontal mirroring follows the
         * camera facing in both cases.
         */
        final override fun onPreviewStarted() {
            if (facade.resultViewController.bottomSheetResultsViewHolder.isVisible()) {
                facade.previewController.pausePreview()
            } else {
                val trackingController = facade.trackingController
                val tracker = trackingController.trackerSessionRef.get()
                if (tracker != null) {
                    tracker.onPreviewStarted()
                } else {
                    trackingController.startTracking()
                }
                (facade.imageProviderHolder as VersionVertex).setImageProvider(Provider<Bitmap?> {
                    facade.trackingController.lastImage
                        ?.toBitmap()
                })
            }
            val cameraSide =
                (facade.commonDependencies as CommonDependenciesImpl).controller.cameraController.cameraFacing
            (facade.trackingView as TrackingResultsView).setMirrorHorizontally(cameraSide.isFrontFacing())
        }
    }

    abstract class TextCoreBottomSheetCallback(private val facade: TextCoreModeFacade) :
        BottomSheetCallback {
        /**
         * Restores live camera mode when the results sheet closes: controls on, image provider
         * back on tracked frames, zoom reset and enabled, any gallery preview hidden with tracking
         * refreshed, and the preview resumed. If a deactivator is set with exitOnBsClose, the
         * close is reported and the camera mode is left.
         */
        override fun onClose() {
            val id =
                (facade.commonDependencies as CommonDependenciesImpl)
            id.controller.externalControlsFacade.cameraUiFacade.toggleCameraControls(true)
            (facade.imageProviderHolder as VersionVertex).setImageProvider(Provider<Bitmap?> {
                facade.trackingController.lastImage?.toBitmap()
            })
            val cameraController = id.controller.cameraController
            cameraController.zoomController.resetZoom()
            cameraController.zoomController.setZoomEnabled(true)
            if (facade.galleryPreviewController.galleryImageViewController.isVisible()) {
                facade.galleryPreviewController.hide()
                facade.trackingController.refresh()
            }
            facade.previewController.resumePreview()
            val deactivator = id.controller.cameraDeactivator
            if (deactivator != null && deactivator.exitOnBsClose) {
                id.controller.logsProvider.reportEvent("IMAGE_SEARCH_SMARTCAMERA_CLOSE")
                deactivator.deactivate()
            }
        }

        /**
         * Shares only when share data exists. URI data loses its service, ui and appsearch_header
         * query parameters; if the URI cannot be rewritten, the error is logged and the text is
         * shared unchanged. The share event is reported even without share data, then with a null
         * text.
         */
        final override fun onShare(callback: Function0<Unit>) {
            val controller = facade.resultViewController
            val logsProvider = controller.logsProvider
            val shareData = controller.detectionResultLoader.getShareData()
            if (shareData != null) {
                var shareUrl = shareData.text
                if (shareData is `TextCoreDetectionResultLoader$ShareData$ShareUri`) {
                    try {
                        shareUrl = removeQueryParameters(
                            Uri.parse(shareUrl),
                            "service",
                            "ui",
                            "appsearch_header"
                        ).toString()
                    } catch (e: UnsupportedOperationException) {
                        logsProvider.logError("Can't prepare url for sharing: $shareData", e)
                    }
                }
                controller.shareController.share(shareUrl, callback)
            }
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_SHARE", ShareEventParams(shareData?.text, 22))
        }

        /**
         * Opening the sheet reverses onClose: controls hidden, tracking animation cancelled,
         * tracking results paused and zoom disabled.
         */
        override fun onShow() {
            val commonDependencies = facade.commonDependencies as CommonDependenciesImpl
            commonDependencies
                .controller
                .externalControlsFacade
                .cameraUiFacade
                .toggleCameraControls(false)
            (facade.trackingView as TrackingResultsView).cancelAnimator()
            facade
                .trackingResultsController.pause()
            commonDependencies
                .controller
                .cameraController
                .zoomController.setZoomEnabled(false)
        }
    }

    companion object {
        @JvmStatic
        fun buildPushDataDumpForRT(data: PushData): RTAdditionalInfo {
            val RTDump = RTAdditionalInfo(0)
            val cData = data.mPushCustomData
            RTDump.put(cData.mContentId, 0, "cid")
            RTDump.put(cData.mTag, 0, "tag")
            RTDump.put(cData.mTopicCard, 0, "tc")
            RTDump.put(cData.mTopicPush, 0, "tp")
            RTDump.put(cData.mPushId, 0, "pid")
            RTDump.put(cData.mPushViewType, 0, "pvt")
            return RTDump
        }

        @JvmStatic
        fun isWeatherPush(data: PushData): Boolean {
            val pushId = data.mPushCustomData.mPushId
            if (pushId != null) {
                if (pushId.contains("weather")) {
                    return true
                }
            }
            val topicPush = data.mPushCustomData.mTopicPush
            return (topicPush != null && topicPush.contains("weather"))
        }

        @JvmStatic
        fun buildPushDataDump(data: PushData): StringBuilder {
            return StringBuilder()
                .append("PushData{mExtras=").append(data.mExtras)
                .append(", mHeader='").append(data.mHeader).append('\'')
                .append(", mMessage='").append(data.mMessage).append('\'')
                .append(", mSoundType=").append(data.mSoundType)
                .append(", mVibration=").append(data.mVibration)
                .append(", mUseIntentReceiver=").append(false)
                .append(", mSilent=").append(data.mSilent)
                .append(", mIconBackgroundColor='").append(data.mIconBackgroundColor).append('\'')
                .append(", mBigImageUrl='").append(data.mBigImageUrl).append('\'')
                .append(", mCustomIconUrl='").append(data.mCustomIconUrl).append('\'')
                .append(", mLed='").append(data.mLedColor).append('\'')
                .append(", mSound='null'")
                .append(", mTicker='").append(data.mTicker).append('\'')
                .append(", mBitmap=").append(data.mBitmap)
                .append(", mCustomIconBitmap=").append(data.mCustomIconBitmap)
                .append(", mLedType=").append(data.mLedType)
                .append('}')
        }

        @JvmStatic
        fun setTextViewText(view: RemoteViews, text: String?, viewId: Int) {
            var sequence: CharSequence? = text
            if (!TextUtils.isEmpty(text)) {
                sequence = Html.fromHtml(text)
            }
            var result: String? = null
            if (!TextUtils.isEmpty(sequence)) {
                result = sequence.toString()
            }
            if (notEmpty(result)) {
                view.setTextViewText(viewId, result)
            } else {
                view.setViewVisibility(viewId, View.GONE)
            }
        }
    }
}
