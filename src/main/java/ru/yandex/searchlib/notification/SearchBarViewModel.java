/*
 * Builds the immutable bundle of inputs a search-bar notification needs: settings, informer data,
 * UI config and six launch PendingIntents. create() reads the first trend query and the
 * ask-for-turn-off flag once, then builds one deep-link URI per tap target (content area, query
 * line, search, voice, image search, settings). Each URI carries its own path and source value
 * plus the same optional trend_query and ask_for_turn_off parameters. Each URI is wrapped in an
 * activity PendingIntent aimed at LaunchActivity. The constructor only stores its arguments, so
 * renderers read the public fields directly.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

/**
 * Holds no logic of its own; every field is final and public and is set once in the constructor.
 */
public final class SearchBarViewModel {
    public final AccountUserInfo mVoiceEngine;
    public final NotificationConfig mNotificationConfig;
    public final InformersSettings mInformersSettings;
    public final TrendSettings mTrendSettings;
    public final Map mInformersData;
    public final UiConfig mUiConfig;
    public final PendingIntent mContentIntent;
    public final PendingIntent mQueryIntent;
    public final PendingIntent mSearchButtonIntent;
    public final PendingIntent mVoiceButtonIntent;
    public final PendingIntent mImageSearchButtonIntent;
    public final PendingIntent mSettingsButtonIntent;
    public final WidgetDeepLinkBuilder mDeepLinkBuilder;

    /**
     * Stores references as given; nothing is copied or checked for null, so a null
     * mImageSearchButtonIntent reaches the renderer unchanged.
     */
    public SearchBarViewModel(final AccountUserInfo voiceEngine,
                              final NotificationConfig notificationConfig,
                              final InformersSettings informersSettings,
                              final TrendSettings trendSettings,
                              final Map informersData,
                              final UiConfig uiConfig,
                              final PendingIntent contentIntent,
                              final PendingIntent queryIntent,
                              final PendingIntent searchButtonIntent,
                              final PendingIntent voiceButtonIntent,
                              final PendingIntent imageSearchButtonIntent,
                              final PendingIntent settingsButtonIntent,
                              final WidgetDeepLinkBuilder deepLinkBuilder) {
        mVoiceEngine = voiceEngine;
        mNotificationConfig = notificationConfig;
        mInformersSettings = informersSettings;
        mTrendSettings = trendSettings;
        mInformersData = informersData;
        mUiConfig = uiConfig;
        mContentIntent = contentIntent;
        mQueryIntent = queryIntent;
        mSearchButtonIntent = searchButtonIntent;
        mVoiceButtonIntent = voiceButtonIntent;
        mImageSearchButtonIntent = imageSearchButtonIntent;
        mSettingsButtonIntent = settingsButtonIntent;
        mDeepLinkBuilder = deepLinkBuilder;
    }

    /**
     * The six PendingIntents all use request code 0, but each Intent's data URI differs by path or
     * source, so Intent equality keeps them distinct instead of letting one replace another.
     * FLAG_IMMUTABLE sets the mutability that Android 12 and later require. FLAG_UPDATE_CURRENT
     * lets a rebuild reuse an existing matching PendingIntent. deepLinkBuilder is only passed
     * through to the model; the URIs here come from the static WidgetDeepLinkBuilder.getBuilder().
     */
    public static SearchBarViewModel create(Context context,
                                            BarSettings barSettings,
                                            AccountUserInfo voiceEngine,
                                            NotificationConfig notificationConfig,
                                            InformersSettings informersSettings,
                                            TrendSettings trendSettings,
                                            Map informersData,
                                            UiConfig uiConfig,
                                            WidgetDeepLinkBuilder deepLinkBuilder,
                                            boolean imageSearchEnabled) {
        // Read once so every intent built below carries the same flag value.
        final boolean askForTurnOff = barSettings.isAskForTurnOff();

        // The trend entry is read only when trends are enabled. It must be a
        // WidgetPreviewInformersSampleTrendData or the cast throws. A missing entry leaves
        // firstTrendQuery null.
        final WidgetPreviewInformersSampleTrendData trendPreviewData =
                trendSettings.isTrendEnabled() ? (WidgetPreviewInformersSampleTrendData) informersData.get("trend") : null;
        // Example: with trends enabled and a trend entry whose first query is "weather", every URI
        // below gets trend_query=weather; with trends off, a missing entry or an empty query, no
        // URI gets it.
        final String firstTrendQuery = trendPreviewData != null ? trendPreviewData.getFirstQuery() : null;

        // Example with askForTurnOff true and query "weather": the base URI plus path content and
        // source=content&ask_for_turn_off=true&trend_query=weather.
        Uri.Builder launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("content")
                .appendQueryParameter("source",
                        "content");
        if (askForTurnOff) {
            launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                    Boolean.TRUE.toString());
        }
        if (!TextUtils.isEmpty(firstTrendQuery)) {
            launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0,
                new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder variable is reassigned for each target, so parameters never leak from one
        // URI into the next.
        launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("content")
                .appendQueryParameter("source",
                        "query");
        // This block appends trend_query before ask_for_turn_off, the reverse of the content and
        // search blocks; changing the order changes the URI string.
        if (!TextUtils.isEmpty(firstTrendQuery)) {
            launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
        }
        if (askForTurnOff) {
            launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                    Boolean.TRUE.toString());
        }
        PendingIntent queryIntent = PendingIntent.getActivity(context,
                0,
                new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("search")
                .appendQueryParameter("source",
                        "search_button");
        if (askForTurnOff) {
            launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                    Boolean.TRUE.toString());
        }
        if (!TextUtils.isEmpty(firstTrendQuery)) {
            launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
        }
        PendingIntent searchButtonIntent = PendingIntent.getActivity(context,
                0,
                new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("voice")
                .appendQueryParameter("source",
                        "mic_button");
        if (!TextUtils.isEmpty(firstTrendQuery)) {
            launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
        }
        if (askForTurnOff) {
            launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                    Boolean.TRUE.toString());
        }
        PendingIntent voiceButtonIntent = PendingIntent.getActivity(context,
                0,
                new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent imageSearchButtonIntent;
        // Image search is the only optional target; when disabled its intent is null and the
        // renderer must tolerate that.
        if (imageSearchEnabled) {
            launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("image_search")
                    .appendQueryParameter("source",
                            "image_search_button");
            if (!TextUtils.isEmpty(firstTrendQuery)) {
                launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
            }
            if (askForTurnOff) {
                launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                        Boolean.TRUE.toString());

            }
            imageSearchButtonIntent = PendingIntent.getActivity(context,
                    0,
                    new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            imageSearchButtonIntent = null;
        }

        // Built whether or not the bar shows its preferences button; visibility is decided by the
        // renderer from UiConfig.
        launchUriBuilder = WidgetDeepLinkBuilder.getBuilder().path("settings")
                .appendQueryParameter("source",
                        "settings_button");
        if (!TextUtils.isEmpty(firstTrendQuery)) {
            launchUriBuilder.appendQueryParameter("trend_query", firstTrendQuery);
        }
        if (askForTurnOff) {
            launchUriBuilder.appendQueryParameter("ask_for_turn_off",
                    Boolean.TRUE.toString());
        }
        PendingIntent settingsButtonIntent = PendingIntent.getActivity(context,
                0,
                new Intent(context, LaunchActivity.class).setData(launchUriBuilder.build()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        return new SearchBarViewModel(voiceEngine,
                notificationConfig,
                informersSettings,
                trendSettings,
                informersData,
                uiConfig,
                contentIntent,
                queryIntent,
                searchButtonIntent,
                voiceButtonIntent,
                imageSearchButtonIntent,
                settingsButtonIntent,
                deepLinkBuilder);
    }
}
