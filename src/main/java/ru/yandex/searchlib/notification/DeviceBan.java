/*
 * Builds the search-bar notification as RemoteViews and holds static helpers that start, stop and
 * report it. drawNotification unpacks a SearchBarViewModel, hides every informer view, keeps
 * renderers for enabled informers that can be shown, and passes them to drawContent. drawContent
 * draws the trend line or default hint, logs trend changes, wires the click intents and reveals
 * the informer area. Subclasses supply the layout and the renderer factories, and can override the
 * icon, voice, settings and trend-renderer hooks. The notification starter is created lazily and
 * shared process-wide through a volatile static field.
 */
package ru.yandex.searchlib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.squareup.picasso.Dispatcher;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import org.chromium.media.MediaDrmBridge$KeyStatusChangeListener$1;
import org.chromium.ui.KeyboardUtils$1;
import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.i.a;
import ru.yandex.common.clid.IncompatibleAppException;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.informers.trend.TrendWithHintViewRenderer;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

import splitties.init.AppCtxKt;

import ru.yandex.searchlib.informers.main.CurrencyLocation;

public abstract class DeviceBan {

    /**
     * Holds the shared starter built by createNotificationStarter; volatile so the double-checked
     * lock publishes a fully constructed instance to other threads.
     */
    public static volatile NotificationStarter sNotificationStarter;
    /**
     * Fixed array of DeviceMatcher instances, built once when the class loads.
     */
    public static final DeviceMatcher[] BAR_BANNED_DEVICES =
            new DeviceMatcher[] {
                    new ServiceAdapterHub(22),
                    new a() };

    /**
     * Set difference: true when any old clidable package is missing from the current clidable set.
     * For example, old {x, y} minus current {y} leaves {x}, so the result is true. An
     * IncompatibleAppException also yields true.
     */
    public static boolean hasIncompatibleClidableApps(Context context) {
        try {
            final HashSet<String> installedAndIncompatible = AppCtxKt.getOldClidablePackagesUnsafe(context);
            installedAndIncompatible.removeAll(AppCtxKt.getClidablePackages(context));
            return installedAndIncompatible.size() > 0;
        } catch (IncompatibleAppException ignored) {
            return true;
        }
    }

    /**
     * A missing "searchlib_channel" channel counts as enabled, so the notification is allowed
     * before the channel exists. Only importance NONE, meaning the channel is switched off, gives
     * false.
     */
    public static boolean isChannelEnabled(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel("searchlib_channel");
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * The start decision runs on the library's clid serial executor, so requests are handled one
     * at a time in submission order. The clid manager and show-bar checker come from the same
     * SearchLibImpl.
     */
    public static void maybeStartNotification(final Context context, final NotificationStarter.Params params, final boolean isBoot) {
        SearchLibImpl i = SearchLibCommon.impl();
        i.mClidSerialExecutor.execute(new MediaDrmBridge$KeyStatusChangeListener$1(
                context, params, i.mClidManager, i.mShowBarChecker, isBoot));
    }

    /**
     * When targetPackage names another app, the component uses that package plus cls's canonical
     * name, so a class with that exact name must exist in the other app. A null or own package
     * uses the local class.
     */
    public static Intent prepareStartIntent(final Context context,
                                            final Class cls,
                                            final String targetPackage,
                                            final boolean fromUpdateReceiver,
                                            final boolean repeat) {
        final boolean isDifferentApp = targetPackage != null && !targetPackage.equals(context.getPackageName());
        ComponentName cn = isDifferentApp ? new ComponentName(targetPackage, cls.getCanonicalName())
                : new ComponentName(context, cls);
        Intent i = new Intent().setComponent(cn)
                .putExtra("start", true)
                .putExtra("update_preferences", fromUpdateReceiver)
                .putExtra("force_update_notification", repeat);
        // The system skips stopped apps unless FLAG_INCLUDE_STOPPED_PACKAGES is set, so an intent
        // aimed at another app that was never launched or was force-stopped would not reach it.
        if (isDifferentApp) {
            i.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        return i;
    }

    /**
     * Sends searchlib_draw_notification_after_reboot carrying the step label and id; the builder
     * capacity of 2 matches the two params.
     */
    public static void report(final long id, final String step) {
        final MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
        final ParamsBuilder builder = MetricaLogger.createParamsBuilder(2);
        final Map params = builder.mParams;
        params.put("step", step);
        params.put("id", id);
        metricaLogger.reportEvent("searchlib_draw_notification_after_reboot", builder);
    }

    public static void restartOnSettingChanged(final Context context) {
        // Uses params with a null first value and all flags false, and isBoot false, so a settings
        // change goes through the same asynchronous start path as any other start.
        maybeStartNotification(context, new NotificationStarter.Params(null, false, false, false), false);
    }

    /**
     * Builds a starter through the provider, takes the current controller, and posts both to the
     * main thread. The application context is passed, so the posted task holds no reference to a
     * shorter-lived caller context.
     */
    public static void stopNotification(final Context context) {
        final Context appContext = context.getApplicationContext();
        final SearchLibImpl sl = SearchLibCommon.impl();
        final NotificationStarter starter = sl.mNotificationStarterProvider.createNotificationStarter(sl.mAppContext);
        final Dispatcher controller = NotificationControllers.getNotificationController();
        Utils.runOnMainThread(new KeyboardUtils$1(4, controller, appContext, starter, false));
    }

    /**
     * Double-checked locking: the outer read skips the lock once the starter is set, and the inner
     * read stops two threads from both creating one. The instance is shared by all DeviceBan
     * objects, so the context of the first call picks the implementation for the life of the
     * process.
     */
    @NonNull
    public NotificationStarter createNotificationStarter(@NonNull final Context context) {
        if (sNotificationStarter == null) {
            synchronized (DeviceBan.class) {
                if (sNotificationStarter == null) {
                    final NotificationStarter starter;
                    // JobScheduler-capable devices get NotificationStarterApi21; all others get
                    // the fallback starter.
                    if (Utils.isJobSchedulerCompatible(context)) {
                        final NotificationConfig cfg = SearchLibCommon.impl().mNotificationConfig;
                        starter = new NotificationStarterApi21();
                    } else {
                        starter = new LocalTime$1(23);
                    }
                    sNotificationStarter = starter;
                }
            }
        }
        return sNotificationStarter;
    }

    public void drawContent(final Context context,
                            final AccountUserInfo voiceEngine,
                            final RemoteViews view,
                            final TrendSettings trendSettings,
                            final Map<String, InformerData> informersData,
                            final UiConfig uiConfig,
                            final InformersSettings informersSettings,
                            final ArrayList<InformerViewRenderer> informerViewRenderers,
                            final PendingIntent queryIntent,
                            final PendingIntent searchButtonIntent,
                            final PendingIntent voiceButtonIntent,
                            final PendingIntent imageSearchButtonIntent,
                            final PendingIntent settingsButtonIntent,
                            final NotificationConfig searchLibBridge,
                            final WidgetDeepLinkBuilder deepLinkBuilder,
                            final boolean isInformerAreaShown) {
        // Trend data is read only when trend is enabled, and the cast assumes the "trend" entry
        // has this type. If trend is off or the entry is absent, the null value makes the code
        // below show the default search hint.
        final WidgetPreviewInformersSampleTrendData trendInformerData = trendSettings.isTrendEnabled() ?
                (WidgetPreviewInformersSampleTrendData) informersData.get("trend")
                : null;
        MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
        LocalPreferencesHelper prefs = SearchLibCommon.impl().mLocalPreferencesHelper;
        // The renderer is created even when the data is null, because its draw result is logged
        // further down.
        final TrendWithHintViewRenderer trendRenderer = getTrendRenderer(trendInformerData);
        if (trendInformerData != null) {
            trendRenderer.show(context, view, true);
        } else {
            view.setTextViewText(R.id.yandex_bar_trend_query,
                    context.getString(R.string.searchlib_searchline_hint_search_in_yandex));
            view.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        }
        int result = trendRenderer.getDrawResult();

        // Trend logging
        final SharedPreferences trendPrefs = (SharedPreferences) prefs.openPreferences()
                .debugger;
        final String lastTrendString = trendPrefs.getString("trend_last_string",
                null);
        trendPrefs.getString("trend_last_meta", null);
        final String currentTrendString = trendInformerData == null
                ? null : trendInformerData.getFirstQuery();
        // Null-safe change check against the stored string. Stored "a" with current null logs and
        // stores null; stored null with current "b" logs too; equal strings write and log nothing,
        // so each change is reported exactly once.
        if (lastTrendString == null ? currentTrendString != null : !lastTrendString.equals(currentTrendString)) {
            trendPrefs.edit().putString("trend_last_string",
                    currentTrendString)
                    .apply();
            trendPrefs.edit().putString("trend_last_meta",
                    null)
                    .apply();
            final ParamsBuilder b = MetricaLogger.createParamsBuilder(4);
            final Map params = b.mParams;
            params.put("kind", "bar");
            params.put("trend", currentTrendString);
            params.put("meta", null);
            // empty_data is true for missing data or an empty first query. fresh and age reflect
            // only whether data is present: age is 0 with data and -1 without.
            params.put("empty_data", trendInformerData == null || TextUtils.isEmpty(trendInformerData.getFirstQuery()));
            params.put("fresh", trendInformerData != null);
            params.put("age", trendInformerData != null ? 0L : -1L);
            // Draw codes 0 to 3 map to fixed labels; any other code is reported as "unknown".
            switch (result) {
                case 0:
                    params.put("draw_result", "success");
                    break;
                case 1:
                    params.put("draw_result", "no_data");
                    break;
                case 2:
                    params.put("draw_result", "not_fresh");
                    break;
                case 3:
                    params.put("draw_result", "trend_empty");
                    break;
                default:
                    params.put("draw_result", "unknown");
                    break;
            }
            metricaLogger.reportEvent("searchlib_trend_changed", b);
        }

        view.setOnClickPendingIntent(R.id.yandex_bar_trend_query, queryIntent);
        view.setOnClickPendingIntent(R.id.yandex_bar_search_btn, searchButtonIntent);
        // The default hook shows the button whenever a voice intent exists. Voice engine type 1
        // gets the Alice mic icon and every other type gets the standard mic.
        if (shouldShowVoiceButton(voiceEngine, voiceButtonIntent)) {
            view.setImageViewResource(R.id.yandex_bar_voice_btn,
                    voiceEngine.getVoiceEngineType() == 1
                            ? getAliceIcon() : getVoiceIcon());
            view.setViewVisibility(R.id.yandex_bar_voice_btn, View.VISIBLE);
            applyVoiceIntent(view, voiceButtonIntent);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
            view.setViewVisibility(R.id.yandex_bar_voice_btn, View.GONE);
        }

        applySettingsButton(context, view, uiConfig, settingsButtonIntent);

        // The logo and its extended area share one PendingIntent that opens LaunchActivity with a
        // homepage deep link. FLAG_UPDATE_CURRENT refreshes an existing intent with request code
        // 0, and FLAG_IMMUTABLE stops receivers from altering it.
        Uri logoUri = WidgetDeepLinkBuilder.getBuilder()
                .path("homepage")
                .build();
        final Intent intent = new Intent(context, LaunchActivity.class)
                .setData(logoUri);
        PendingIntent logoIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.logo, logoIntent);
        view.setOnClickPendingIntent(R.id.logo_extended_area, logoIntent);

        if (isInformerAreaShown) {
            // Descriptions appear only when the setting allows them and exactly one informer is
            // shown. With two informers, both are drawn without descriptions.
            boolean shouldShowInformerDescriptions = informersSettings.showDescriptions()
                    && informerViewRenderers.size() == 1;
            for (InformerViewRenderer renderer : informerViewRenderers) {
                renderer.show(context, view, shouldShowInformerDescriptions);
            }
            view.setViewVisibility(R.id.yandex_bar_additional, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.yandex_bar_additional, View.GONE);
        }
    }

    /**
     * When UiConfig hides the prefs button, null is passed, so no click intent is attached to it.
     */
    public void applySettingsButton(Context context, RemoteViews view, UiConfig uiConfig, PendingIntent settingsButtonIntent) {
        view.setOnClickPendingIntent(R.id.prefs_button, uiConfig.showPrefsButtonOnBar() ? settingsButtonIntent : null);
    }

    public void applyVoiceIntent(RemoteViews view, PendingIntent voiceButtonIntent) {
        view.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, voiceButtonIntent);
    }

    /**
     * Overridable icon hook; getVoiceIcon below is the matching hook for non-Alice engines.
     */
    public int getAliceIcon() {
        return R.drawable.searchlib_bar_mic_alice;
    }

    public int getVoiceIcon() {
        return R.drawable.searchlib_bar_mic;
    }

    /**
     * The default ignores the account info and depends only on whether a voice intent exists;
     * subclasses may override it.
     */
    public boolean shouldShowVoiceButton(AccountUserInfo accountUserInfo, PendingIntent voiceButtonIntent) {
        return voiceButtonIntent != null;
    }

    public TrendWithHintViewRenderer getTrendRenderer(WidgetPreviewInformersSampleTrendData trendInformerData) {
        return new TrendWithHintViewRenderer(trendInformerData);
    }

    /**
     * drawNotification and drawContent set views by fixed IDs on this layout.
     */
    public abstract int getLayoutId();

    /**
     * The map's iteration order is the order in which renderers are collected and then drawn in
     * drawContent.
     */
    public abstract ArrayMap<String, InformerViewRendererFactory> getInformerRendererFactories();

    public RemoteViews drawNotification(final Context context, Object view) {
        // The model must be a SearchBarViewModel; any other object makes this cast throw
        // ClassCastException.
        final SearchBarViewModel model = (SearchBarViewModel) view;
        int layoutId = getLayoutId();
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), layoutId);

        AccountUserInfo voiceEngine = model.mVoiceEngine;
        NotificationConfig searchLibBridge = model.mNotificationConfig;
        InformersSettings informersSettings = model.mInformersSettings;
        TrendSettings trendSettings = model.mTrendSettings;
        Map<String, InformerData> informersData = model.mInformersData;
        UiConfig uiConfig = model.mUiConfig;
        PendingIntent queryClickIntent = model.mQueryIntent;
        PendingIntent searchButtonIntent = model.mSearchButtonIntent;
        PendingIntent voiceButtonIntent = model.mVoiceButtonIntent;
        PendingIntent imageSearchButtonIntent = model.mImageSearchButtonIntent;
        PendingIntent settingsButtonIntent = model.mSettingsButtonIntent;
        WidgetDeepLinkBuilder deepLinkBuilder = model.mDeepLinkBuilder;

        // Every informer view is hidden first, so only renderers that show themselves in
        // drawContent make their views visible again.
        remoteView.setViewVisibility(R.id.yandex_bar_additional, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
        // Hides the views of the first two rate view holders, so RATES_VIEW_HOLDERS must hold at
        // least two entries.
        for (int i = 0; i < 2; i++) {
            final CurrencyLocation viewHolder = RatesInformerViewRenderer.RATES_VIEW_HOLDERS[i];
            remoteView.setViewVisibility(viewHolder.a, View.GONE);
            remoteView.setViewVisibility(viewHolder.b, View.GONE);
            remoteView.setViewVisibility(viewHolder.c, View.GONE);
            remoteView.setViewVisibility(viewHolder.d, View.GONE);
        }
        remoteView.setViewVisibility(R.id.yandex_bar_rates_additional_divider, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_weather_temperature, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_weather_icon, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_weather_description, View.GONE);
        remoteView.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.GONE);

        final ArrayMap<String, InformerViewRendererFactory> informerRendererFactories
                = getInformerRendererFactories();
        final ArrayList<InformerViewRenderer> informerViewRenderers
                = new ArrayList<>(informerRendererFactories.size());
        // A renderer is kept only when its informer is enabled and canBeShown returns true. The
        // data passed to the factory is null if the informer has no entry in informersData.
        for (ArrayMap.Entry<String, InformerViewRendererFactory> entry : informerRendererFactories.entrySet()) {
            final String informerId = entry.getKey();
            if (informersSettings.isInformerEnabled(informerId)) {
                final InformerData informerData = informersData.get(informerId);
                final InformerViewRendererFactory rendererFactory = entry.getValue();
                final InformerViewRenderer r = rendererFactory.create(context, searchLibBridge,
                        informerData, deepLinkBuilder);
                if (r.canBeShown()) {
                    informerViewRenderers.add(r);
                }
            }
        }
        Resources resources = context.getResources();
        // The informer area is shown only when at least one renderer survived the filter above.
        boolean isInformerAreaShown = resources != null && !informerViewRenderers.isEmpty();

        drawContent(context, voiceEngine, remoteView, trendSettings, informersData, uiConfig, informersSettings,
                informerViewRenderers, queryClickIntent, searchButtonIntent, voiceButtonIntent, imageSearchButtonIntent, settingsButtonIntent,
                searchLibBridge, deepLinkBuilder, isInformerAreaShown);
        return remoteView;
    }
}
