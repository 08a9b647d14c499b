/*
 * Builds and pushes the RemoteViews for the large home-screen widget. onUpdateRemoteViews
 * assembles the whole layout (search bar, settings and refresh toolbar, one sub-view per bar, an
 * optional disclaimer, tablet padding) and applies a copy to each widget id. updateBar rebuilds a
 * single bar and applies it with a partial update. Both go through setupBar, which picks a builder
 * from SubWidgetFactoryImpl.BUILDERS and chooses a condensed or regular layout from a height
 * measure spec that makeBarHeightMeasureSpec derives from the size the launcher reports. The
 * WIDGET_4X4_NEW flag switches layouts and sizing formulas throughout, and NEWS_EVICTION drops the
 * news bar.
 */
@file:JvmName("BigWidgetHelper")

package ru.yandex.searchplugin

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.core.LoggerApp
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`


import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.config.Features
import com.yandex.images.ImagesLogger
import com.yandex.yazeka.R

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.random.`Random$$ExternalSyntheticBUOutline0`

import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.common.clid.AppEntryPoint
import ru.yandex.common.clid.AppEntryPointWrapper
import ru.yandex.searchplugin.assistant.cards.LocalAppsCard
import ru.yandex.searchplugin.assistant.cards.MoreCard
import ru.yandex.searchplugin.assistant.receivers.AssistantBroadcastReceiver
import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.viewport.NewsCard
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard
import ru.yandex.searchplugin.viewport.TrafficJamCard
import ru.yandex.searchplugin.viewport.WeatherCard
import ru.yandex.searchplugin.widgets.big.AbstractSubWidgetBuilder
import ru.yandex.searchplugin.widgets.big.BigWidgetImageDownloadCallback
import ru.yandex.searchplugin.widgets.big.ForceCondensedLayoutResolver
import ru.yandex.searchplugin.widgets.big.MoreSubWidgetBuilder
import ru.yandex.searchplugin.widgets.big.NewsSubWidgetBuilder
import ru.yandex.searchplugin.widgets.big.CardTypeKey
import ru.yandex.searchplugin.widgets.big.SubWidgetFactoryImpl

import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.widgets.big.`BigWidgetImageDownloadCallback$Impl`
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences

/**
 * Measure spec with mode UNSPECIFIED and size 0, so its int value is 0. makeBarHeightMeasureSpec
 * returns it when no widget instance exists. isWidgetLayoutCondensedForMeasureSpec never treats it
 * as condensed, because only AT_MOST and EXACTLY specs are compared against the threshold.
 */
@JvmField
val MEASURE_SPEC_UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

// Disclaimer kinds; any other non-zero kind is the migration helper
private const val NONE = 0
private const val BATTERY_SAVER = 1

/**
 * A forced condensed layout wins. Otherwise the bar height comes from the current widget options,
 * so a widget with no instance gets an UNSPECIFIED spec and is never condensed unless forced.
 */
fun isWidgetLayoutCondensed(context: Context): Boolean {
    if (ForceCondensedLayoutResolver.shouldForceCondensedLayout(context)) {
        return true
    }

    val barMeasureSpec = makeBarHeightMeasureSpec(context)
    return isWidgetLayoutCondensedForMeasureSpec(context, barMeasureSpec)
}

/**
 * Condensed means the spec has a real bound below the tall-bar threshold, and the threshold
 * dimension is chosen by WIDGET_4X4_NEW. For example, AT_MOST 120px against a 150px threshold
 * gives true, while an UNSPECIFIED spec gives false whatever its size.
 */
fun isWidgetLayoutCondensedForMeasureSpec(context: Context, barMeasureSpec: Int): Boolean {
    val mode = View.MeasureSpec.getMode(barMeasureSpec)
    return (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) && View.MeasureSpec.getSize(barMeasureSpec) <
            context.resources.getDimensionPixelSize(
                    if (Features.WIDGET_4X4_NEW.isEnabled)
                        R.dimen.assistant_widget_bar_tall_threshold_dp_redesign
                    else
                        R.dimen.assistant_widget_bar_tall_threshold_dp
            )
}

/**
 * Returns the height available to one bar as an AT_MOST spec, or MEASURE_SPEC_UNSPECIFIED when the
 * widget has no instance. Widget option heights are in dp and are multiplied by display density to
 * get pixels.
 */
fun makeBarHeightMeasureSpec(context: Context): Int {
    if (Features.WIDGET_4X4_NEW.isEnabled) {
        if (BigWidget.hasInstance(context)) {
            val resources = context.resources
            // Portrait reads the max height and landscape the min height reported for the widget.
            // At density 2.0, a 400dp height becomes 800px.
            val maxHeightPixels = ((if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                AppWidgetManager.getInstance(context).getAppWidgetOptions(BigWidget.getWidgetId(context)).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            else
                AppWidgetManager.getInstance(context).getAppWidgetOptions(BigWidget.getWidgetId(context)).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)) *
                    resources.displayMetrics.density).toInt()
            // Search bar height plus its margin above and below.
            val yandexBarHeight = resources.getDimensionPixelSize(R.dimen.assistant_yandex_bar_height_redesign) +
                    2 * resources.getDimensionPixelSize(R.dimen.assistant_yandex_bar_layout_margin_redesign)
            // Header height is the header icon plus the spacing under the informers.
            val headerHeight = resources.getDimensionPixelSize(R.dimen.assistant_header_icon_size_redesign) +
                    resources.getDimensionPixelSize(R.dimen.assistant_informers_bottom_margin_redesign)
            // Toolbar row height is the text size plus vertical padding on both sides.
            val barHeight = resources.getDimensionPixelSize(R.dimen.assistant_medium_text_size_redesign) +
                    2 * resources.getDimensionPixelSize(R.dimen.assistant_toolbar_vertical_padding_redesign)
            // Whatever is left after header, search bar and toolbar is split evenly across three
            // bars. For example, 800 - 60 - 120 - 50 = 570px, so each bar gets at most 190px.
            return View.MeasureSpec.makeMeasureSpec((maxHeightPixels - headerHeight - yandexBarHeight - barHeight) / 3, View.MeasureSpec.AT_MOST)
        }
    } else {
        if (BigWidget.hasInstance(context)) {
            val resources = context.resources
            val maxHeightPixels = ((if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                AppWidgetManager.getInstance(context).getAppWidgetOptions(BigWidget.getWidgetId(context)).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            else
                AppWidgetManager.getInstance(context).getAppWidgetOptions(BigWidget.getWidgetId(context)).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)) *
                    resources.displayMetrics.density).toInt()
            val barMarginBottom = resources.getDimensionPixelSize(R.dimen.assistant_bar_margin_bottom)
            // Legacy sizing subtracts the toolbar height, splits the rest across four bars, then
            // takes off one bar's bottom margin. For example, (800 - 80) / 4 - 10 = 170px per bar.
            return View.MeasureSpec.makeMeasureSpec(
                    (maxHeightPixels - resources.getDimensionPixelSize(R.dimen.assistant_toolbar_height)) / 4 - barMarginBottom, View.MeasureSpec.AT_MOST)
        }
    }
    return MEASURE_SPEC_UNSPECIFIED
}

/**
 * Builds the complete layout once and applies it to every id in widgetIds. newOptions is used only
 * when isAppWidgetOptionsChanged is true. On tablets the options are otherwise read back from
 * AppWidgetManager for the padding calculation.
 */
fun onUpdateRemoteViews(context: Context, appWidgetManager: AppWidgetManager,
                        widgetIds: IntArray, forceLoadImages: Boolean, newOptions: Bundle?, isAppWidgetOptionsChanged: Boolean) {
    DebugDataConsumerProxy.getInstance().log("BigWidgetServiceJob.buildRemoteViews")

    // Root layout. The bar and disclaimer layouts below are chosen by the same WIDGET_4X4_NEW
    // flag, so they match this root.
    val remoteViews = RemoteViews(context.packageName,
            if (Features.WIDGET_4X4_NEW.isEnabled)
                R.layout.assistant_widget_redesign
            else
                R.layout.assistant_widget)

    // Search bar layout: the redesign variant, or for the legacy design a small or regular variant
    // depending on whether the widget is condensed.
    val bar = RemoteViews(context.packageName,
            if (Features.WIDGET_4X4_NEW.isEnabled)
                R.layout.assistant_widget_yandex_bar_redesign
            else
                if (isWidgetLayoutCondensed(context))
                    R.layout.assistant_widget_yandex_bar_small
                else
                    R.layout.assistant_widget_yandex_bar_regular)
    if (Features.WIDGET_4X4_NEW.isEnabled) {
        // Outside choice-screen countries the camera icon is made visible. Inside them the camera
        // icon keeps its layout default and the search text is centered instead.
        if (!getApplicationStartComponent().cacheChoiceScreenFlagOverrides().isChoiceScreenCountry) {
            bar.setViewVisibility(R.id.assistant_yandex_bar_camera_icon, View.VISIBLE)
            if (!Features.SMART_CAMERA.isEnabled) {
                bar.setContentDescription(R.id.assistant_yandex_bar_camera_icon,
                        context.getString(R.string.bro_image_search_button_content_description))
            }
        } else {
            bar.setInt(R.id.assistant_yandex_bar_text, "setGravity", Gravity.CENTER)
        }
        // The microphone icon is used only when the dialog assistant is disabled and the device
        // reports a microphone; otherwise the assistant icon is shown. The same test is repeated
        // per widget below to pick the matching click action.
        val useMic = !getApplicationStartComponent().cacheAppPreferencesManager().isDialogEnabled &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
        bar.setImageViewResource(R.id.assistant_yandex_bar_voice_icon,
                if (useMic)
                    R.drawable.assistant_widget_yandex_bar_mic_icon
                else
                    R.drawable.assistant_widget_yandex_bar_alice_icon)
        if (useMic)
            bar.setContentDescription(R.id.assistant_yandex_bar_voice_icon, context.getString(R.string.descr_sentry_speech_button))
    }
    // addView appends, so the container is cleared first to keep repeated updates from stacking
    // several search bars.
    remoteViews.removeAllViews(R.id.yandex_bar_container)
    remoteViews.addView(R.id.yandex_bar_container, bar)

    val intent = Intent(context, SettingsActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    // CLEAR_TOP with REORDER_TO_FRONT brings an existing settings screen forward instead of
    // stacking another copy.
    remoteViews.setOnClickPendingIntent(R.id.assistant_settings_bar, LoggerApp.getActivity(context, 0, intent, 0))

    setupToolbar(context, remoteViews)
    // A stored time of -1 means no update was recorded yet, and the current time is shown instead.
    // The redesign format adds day and month, formatted in the device locale.
    val lastUpdateTime = (BigWidgetPreferences.getInstance(context).mPreferences as SharedPreferences).getLong("widget_last_update_time", -1)
    val dateLastUpdate = if (lastUpdateTime == -1L) Date() else Date(lastUpdateTime)
    remoteViews.setTextViewText(R.id.assistant_widget_update_time_text,
            SimpleDateFormat(if (Features.WIDGET_4X4_NEW.isEnabled) "HH:mm, d LLL" else "HH:mm", ImagesLogger.getCurrentDeviceLocale(context.resources.configuration)).format(dateLastUpdate))

    // With forceLoadImages, the callback wraps a ContextRunnable of kind 0, which calls
    // BigWidget.updateRemoteViews. Otherwise image downloads report to a no-op callback.
    val callback = if (forceLoadImages) {
        `BigWidgetImageDownloadCallback$Impl`(ContextRunnable(context, 0))
    } else {
        BigWidgetImageDownloadCallback.NO_OP
    }

    // Every bar is built with the same callback, and startTracking is called only after all of
    // them have been set up.
    for (b in `BigWidget$Bar`.values()) {
        setupBar(context, remoteViews, b, callback)
    }
    callback.startTracking()

    var options = if (isAppWidgetOptionsChanged) newOptions else null
    // On tablets, any size beyond the tablet maximum is split into equal padding on opposite
    // sides, which centers the content.
    if (context.resources.getBoolean(R.bool.is_tablet)) {
        val widgetId = BigWidget.getWidgetId(context)
        if (widgetId != 0 && options == null) {
            options = AppWidgetManager.getInstance(context).getAppWidgetOptions(BigWidget.getWidgetId(context))
        }
        // Portrait uses min width with max height, and landscape uses max width with min height,
        // each converted from dp to pixels. With no widget id, the size falls back to
        // MEASURE_SPEC_UNSPECIFIED, which is 0 and so yields no padding.
        val widgetSize = (if (widgetId != 0) options else null)?.let {
            val width: Int
            val height: Int
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                height = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            } else {
                width = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                height = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            }
            intArrayOf((width * context.resources.displayMetrics.density).toInt(), (height * context.resources.displayMetrics.density).toInt())
        } ?: intArrayOf(MEASURE_SPEC_UNSPECIFIED, MEASURE_SPEC_UNSPECIFIED)
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.assistant_tablet_widget_max_width)
        val maxHeight = context.resources.getDimensionPixelSize(R.dimen.assistant_tablet_widget_max_height)
        // Example: a 1200px-wide widget with a 900px max width gives paddingX 300, which means
        // 150px on the left and 150px on the right. Smaller widgets get 0.
        val paddingX = Math.max(0, widgetSize[0] - maxWidth)
        val paddingY = Math.max(0, widgetSize[1] - maxHeight)
        remoteViews.setViewPadding(R.id.assistant_widget_content,
                paddingX / 2, paddingY / 2, paddingX / 2, paddingY / 2)
    }

    // Only the first disclaimer whose conditions hold is shown
    val widgetPrefs = BigWidgetPreferences.getInstance(context)
    var disclaimerKind = NONE
    // Kinds are tried in the order values(2) returns them, and the loop stops at the first one
    // whose conditions hold.
    for (kind in `ZoomStateImpl$$ExternalSyntheticOutline0`.values(2)) {
        val shouldShow =
                when (kind) {
                    // The battery disclaimer is shown only if it has not been skipped and
                    // Device.hasIntensiveBatterySaver reports an intensive battery saver.
                    BATTERY_SAVER -> {
                        (widgetPrefs.mPreferences as SharedPreferences).getBoolean("should_skip_battery_disclaimer", false)
                                .not() && Device.hasIntensiveBatterySaver(context)
                    }
                    else -> if ((widgetPrefs.mPreferences as SharedPreferences).getBoolean("should_skip_migration_helper", false))
                        false
                    else if (!context.resources.getBoolean(R.bool.is_tablet))
                        // Once should_skip_migration_helper is set, the migration helper stays
                        // hidden. Otherwise it is always shown on tablets, and on phones the
                        // Boolean returned by _visitLegacyCards decides.
                        `b$EnumUnboxingLocalUtility`._visitLegacyCards(context, `BigWidget$Disclaimer$2$2`()) as Boolean
                    else
                        true
                }
        if (shouldShow) {
            disclaimerKind = kind
            break
        }
    }
    // The disclaimer's text and its close action both depend on the kind. Tapping it sends that
    // action explicitly to AssistantBroadcastReceiver.
    if (disclaimerKind != NONE) {
        val disclaimerText =
                when (disclaimerKind) {
                    BATTERY_SAVER -> context.getString(R.string.alias_assistant_battery_saver_disclaimer_text)
                    else -> if (context.resources.getBoolean(R.bool.is_tablet))
                        context.getString(R.string.assistant_migration_helper_text_tablet)
                    else
                        `b$EnumUnboxingLocalUtility`._visitLegacyCards(context, `BigWidget$Disclaimer$2$1`(context)) as String
                }
        val actionName =
                if (disclaimerKind != BATTERY_SAVER)
                    "ru.yandex.searchplugin.viewport.ACTION_REINSTALL_DISCLAIMER_CLOSE"
                else
                    "ru.yandex.searchplugin.viewport.ACTION_BATTERY_DISCLAIMER_CLOSE"

        // The redesign picks a condensed or regular disclaimer layout using the same condensed
        // test as the bars.
        RemoteViews(context.packageName,
                if (Features.WIDGET_4X4_NEW.isEnabled)
                    if (isWidgetLayoutCondensed(context))
                        R.layout.assistant_disclaimer_condensed_redesign
                    else
                        R.layout.assistant_disclaimer_redesign
                else
                    R.layout.assistant_disclaimer).apply {
            setTextViewText(R.id.assistant_disclaimer_text, disclaimerText)
            setOnClickPendingIntent(R.id.assistant_disclaimer,
                    LoggerApp.getBroadcast(context, 0, Intent(actionName)
                            .setComponent(ComponentName(context, AssistantBroadcastReceiver::class.java)), PendingIntent.FLAG_UPDATE_CURRENT))

        }.let { disclaimer ->
            if (Features.WIDGET_4X4_NEW.isEnabled)
                // The disclaimer goes into the weather bar container. The redesign clears that
                // container first so the disclaimer replaces the weather view, while the legacy
                // layout appends it.
                remoteViews.removeAllViews(R.id.assistant_weather_bar)
            remoteViews.addView(R.id.assistant_weather_bar, disclaimer)
        }
    }

    // With news eviction, the news bar is hidden, and in the redesign its divider too. setupBar
    // also skips building it.
    if (Features.NEWS_EVICTION.isEnabled) {
        remoteViews.setViewVisibility(R.id.assistant_news_bar, View.GONE)
        if (Features.WIDGET_4X4_NEW.isEnabled)
            remoteViews.setViewVisibility(R.id.assistant_news_bar_divider, View.GONE)
    }

    val widgetClassId = BigWidget::class.java.name
    for (widgetId in widgetIds) {
        // With a single id the shared RemoteViews is used directly. Otherwise each widget gets a
        // clone, so the per-widget click intents set below do not overwrite each other.
        val currentRemoteViews = if (widgetIds.size == 1) remoteViews else remoteViews.clone()
        if (Features.WIDGET_4X4_NEW.isEnabled) {
            // The integer given to createWidgetOmniboxIntent selects what each tap opens: 0 for
            // the logo, 2 for the text, 8 or 3 for the voice icon depending on useMic, and 9 for
            // the camera.
            currentRemoteViews.setOnClickPendingIntent(R.id.assistant_yandex_bar_yandex_icon,
                    createWidgetOmniboxIntent(context, "4x4", 0,
                            widgetClassId, widgetId, null))

            currentRemoteViews.setOnClickPendingIntent(R.id.assistant_yandex_bar_text,
                    createWidgetOmniboxIntent(context, "4x4", 2,
                            widgetClassId, widgetId, null))
            val useMic = !getApplicationStartComponent().cacheAppPreferencesManager().isDialogEnabled &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
            currentRemoteViews.setOnClickPendingIntent(R.id.assistant_yandex_bar_voice_icon,
                    createWidgetOmniboxIntent(context, "4x4", if (useMic) 8 else 3, widgetClassId, widgetId, null))
            if (!getApplicationStartComponent().cacheChoiceScreenFlagOverrides().isChoiceScreenCountry) {
                currentRemoteViews.setOnClickPendingIntent(R.id.assistant_yandex_bar_camera_icon,
                        createWidgetOmniboxIntent(context, "4x4", 9, widgetClassId, widgetId, null))
            }
        } else {
            // In the legacy bar the whole bar opens the omnibox. Without a microphone, the voice
            // button is swapped for a placeholder that fires the same intent as the bar.
            val clickFillYandexBarIntent = createWidgetOmniboxIntent(context, "4x4", 2, widgetClassId, widgetId, null)
            currentRemoteViews.setOnClickPendingIntent(R.id.yandex_bar_click_area, clickFillYandexBarIntent)
            val isMicrophoneAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
            if (isMicrophoneAvailable) {
                currentRemoteViews.setOnClickPendingIntent(R.id.yandex_bar_voice_button, createWidgetOmniboxIntent(context, "4x4", 3, widgetClassId, widgetId, null))
                currentRemoteViews.setViewVisibility(R.id.yandex_bar_voice_button, View.VISIBLE)
                currentRemoteViews.setViewVisibility(R.id.widget_voice_button_hide, View.GONE)
            } else {
                currentRemoteViews.setOnClickPendingIntent(R.id.widget_voice_button_hide, clickFillYandexBarIntent)
                currentRemoteViews.setViewVisibility(R.id.yandex_bar_voice_button, View.GONE)
                currentRemoteViews.setViewVisibility(R.id.widget_voice_button_hide, View.VISIBLE)
            }
        }


        // The more card sends a broadcast built from the morda MORE action URI. The broadcast is
        // tagged with this widget's entry point and sent explicitly to AssistantBroadcastReceiver.
        AbstractSubWidgetBuilder.getIntentForActionUri(context, "MORE", Uri.Builder().scheme("morda").build(), "widget", -1).apply{
            AppEntryPointWrapper.wrap(AppEntryPoint.widget(widgetClassId, widgetId)).saveToIntent(this)
            component = ComponentName(context, AssistantBroadcastReceiver::class.java)
            currentRemoteViews.setOnClickPendingIntent(R.id.more_card_layout,
                    LoggerApp.getBroadcast(context, 0, this, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        // A RuntimeException from updateAppWidget is swallowed, so a failure for one id does not
        // end the loop.
        try {
            appWidgetManager.updateAppWidget(widgetId, currentRemoteViews)
        } catch (ignore: RuntimeException) {
        }
        // Requests the clid for this widget's entry point; the returned value is not used here. An
        // interruption stops the loop, so any remaining widget ids are left without an update.
        try {
            getApplicationStartComponent().cacheClidManagerWrapper()
                    .clidManager.getClidForEntryPoint(AppEntryPointWrapper.wrap(AppEntryPoint.widget(widgetClassId, widgetId)).mDelegate, 2)
        } catch (e: InterruptedException) {
            `mx$$ExternalSyntheticLambda0`.m(e)
            break
        }
    }
}

/**
 * Builds one bar's sub-view and puts it into the bar's container, replacing the previous content.
 * Under NEWS_EVICTION the news bar is skipped. If BUILDERS has no entry for the bar's card class,
 * nothing is added and the class's canonical name is passed to the final call.
 */
fun setupBar(context: Context, remoteViews: RemoteViews, bar: `BigWidget$Bar`,
             imageDownloadCallback: BigWidgetImageDownloadCallback) {
    if (bar == `BigWidget$Bar`.NEWS && Features.NEWS_EVICTION.isEnabled) {
        return
    }
    // Lazily creates the sub-widget factory held by the application component
    val applicationComponent = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
    // Double-checked initialization: the field holds an UninitializedLock until the first caller,
    // while holding that lock, creates and stores the factory. The re-read inside the lock keeps
    // two threads from each creating a factory.
    var subWidgetFactory: Any = applicationComponent.mSubWidgetFactoryImplInstance
    if (subWidgetFactory is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
        synchronized(subWidgetFactory) {
            var currentFactory: Any = applicationComponent.mSubWidgetFactoryImplInstance
            if (currentFactory is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                currentFactory = SubWidgetFactoryImpl(applicationComponent.mApplication)
                applicationComponent.mSubWidgetFactoryImplInstance = currentFactory
            }
            subWidgetFactory = currentFactory
        }
    }
    val factory = subWidgetFactory as SubWidgetFactoryImpl
    val barMeasureSpec = makeBarHeightMeasureSpec(context)
    val cardClass = bar.cardInfo.cardClass
    // The key's builder kind maps to a builder and card type: 0 more, 1 local apps, 2 news, 3
    // rates, 4 traffic, and any other value weather.
    val creator = SubWidgetFactoryImpl.BUILDERS[cardClass] as CardTypeKey?
    if (creator != null) {
        val factoryContext = factory.mContext
        val builder: AbstractSubWidgetBuilder = when (creator.mBuilderKind) {
            0 -> MoreSubWidgetBuilder(0, factoryContext, MoreCard::class.java)
            1 -> MoreSubWidgetBuilder(1, factoryContext, LocalAppsCard::class.java)
            2 -> NewsSubWidgetBuilder(0, factoryContext, NewsCard::class.java)
            3 -> NewsSubWidgetBuilder(1, factoryContext, RatesOfExchangeCard::class.java)
            4 -> NewsSubWidgetBuilder(2, factoryContext, TrafficJamCard::class.java)
            else -> NewsSubWidgetBuilder(3, factoryContext, WeatherCard::class.java)
        }
        // The condensed state comes from the measure spec computed above. The force flag is only
        // ever set to true here, never cleared.
        builder
                .apply { mLayoutCondensedByMeasureSpec = isWidgetLayoutCondensedForMeasureSpec(mContext, barMeasureSpec) }
                .apply { mWidgetImageDownloadCallback = imageDownloadCallback }
                .apply { if (ForceCondensedLayoutResolver.shouldForceCondensedLayout(context)) { mForceLayoutCondensed = true } }
                .buildViews().let {
                    // Clearing first makes rebuilding a bar replace its view rather than add a
                    // second one.
                    remoteViews.removeAllViews(bar.layoutId)
                    remoteViews.addView(bar.layoutId, it)
                }
        return
    }
    `Random$$ExternalSyntheticBUOutline0`.`m$1`(cardClass.canonicalName)
}

/**
 * Shows the footer, then sets the refresh control and the city text from the widget state kept in
 * BigWidgetPreferences.
 */
fun setupToolbar(context: Context, remoteViews: RemoteViews) {
    remoteViews.setViewVisibility(R.id.assistant_footer_placeholder, View.GONE)
    remoteViews.setViewVisibility(R.id.assistant_footer, View.VISIBLE)
    val state = BigWidgetPreferences.getInstance(context).widgetState
    // State 0: widget data is still being prepared
    val isInProgress = state == 0
    // While in progress the refresh icon is swapped for a spinner. INVISIBLE rather than GONE
    // keeps both views' space in the layout.
    remoteViews.setViewVisibility(R.id.assistant_refresh_icon, if (isInProgress) View.INVISIBLE else View.VISIBLE)
    remoteViews.setViewVisibility(R.id.assistant_refresh_progress_bar, if (isInProgress) View.VISIBLE else View.INVISIBLE)
    // While in progress, the refresh tap sends a broadcast with no action. Once idle, it sends
    // ACTION_COLLECT_NEW_DATA_MANUALLY.
    val refreshPendingIntent = if (isInProgress) {
            LoggerApp.getBroadcast(context, 0,
                    Intent().setComponent(ComponentName(context, AssistantBroadcastReceiver::class.java)),
                    PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            LoggerApp.getBroadcast(context, 0, Intent(context, AssistantBroadcastReceiver::class.java).setAction("ru.yandex.searchplugin.viewport.ACTION_COLLECT_NEW_DATA_MANUALLY"), 0)
        }
    remoteViews.setOnClickPendingIntent(R.id.assistant_refresh_bar, refreshPendingIntent)

    // State 0 shows a wait message and state 1 a no-connection message. Any other state shows the
    // stored city name (empty when none is stored) and returns early.
    val messageId: Int
    when (state) {
        0 -> messageId = R.string.widget_settings_wait
        1 -> messageId = R.string.widget_no_connection
        else -> {
            val cityName: String = (BigWidgetPreferences.getInstance(context).mPreferences as SharedPreferences).getString("city-name", null) ?: ""
            remoteViews.setTextViewText(R.id.assistant_city_text, if (TextUtils.isEmpty(cityName)) "" else cityName)
            return
        }
    }
    remoteViews.setTextViewText(R.id.assistant_city_text, context.resources.getString(messageId))
}

/**
 * Redraws one bar, and optionally the weather bar, with a partial update applied to every
 * BigWidget instance. A number matching no bar falls through to the final call, with a message
 * built from that number. Under NEWS_EVICTION a news bar request returns without doing anything.
 */
fun updateBar(context: Context, barNumber: Int, mustUpdateWeather: Boolean, updateRss: Boolean) {
    for (bar in `BigWidget$Bar`.values()) {
        if (barNumber == bar.number) {
            if (bar == `BigWidget$Bar`.NEWS && Features.NEWS_EVICTION.isEnabled) {
                return
            }
            val manager = AppWidgetManager.getInstance(context)
            val remoteViews = RemoteViews(context.packageName,
                    if (Features.WIDGET_4X4_NEW.isEnabled)
                        R.layout.assistant_widget_redesign
                    else
                        R.layout.assistant_widget)
            // With updateRss, the callback runs a ContextIntRunnable for this bar, which schedules
            // a job to refresh it; otherwise a no-op callback is used.
            val callback = if (updateRss) {
                `BigWidgetImageDownloadCallback$Impl`(ContextIntRunnable(context, barNumber))
            } else {
                BigWidgetImageDownloadCallback.NO_OP
            }
            // The fresh RemoteViews holds actions only for the rebuilt bars, which is why
            // partiallyUpdateAppWidget is used here instead of updateAppWidget.
            setupBar(context, remoteViews, bar, callback)
            if (mustUpdateWeather) {
                setupBar(context, remoteViews, `BigWidget$Bar`.WEATHER, callback)
            }
            manager.partiallyUpdateAppWidget(Device.getWidgetIds(context, BigWidget::class.java), remoteViews)
            return
        }
    }
    `bl0$$ExternalSyntheticLambda0`.`m$1`(`PendingValue$$ExternalSyntheticOutline0`.m(barNumber, "Unknown bar number [", "]"))
}
