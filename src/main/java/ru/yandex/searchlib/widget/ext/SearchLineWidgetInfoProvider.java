/*
 * Describes the search-line widget to the shared widget code: its provider class and installed
 * widget ids, a single line with no informer elements, and a pending broadcast that requests an
 * informer refresh. Informer settings are built on each call from the library's current widget
 * configs. Deep-link registration, the news launch strategy, start and the disable notification do
 * nothing, and no splash preview renderer is returned.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.LaunchStrategyBuilder;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public final class SearchLineWidgetInfoProvider implements WidgetInfoProvider {

    @Override
    public int[] getAppWidgetIds(@NonNull Context context) {
        return WidgetUtils.getAppWidgetIds(context, WidgetExtSearchLine.class);
    }

    @Override
    public void start() {}

    @Override
    public Class getAppWidgetProviderClass() {
        return WidgetExtSearchLine.class;
    }

    @Override
    public PendingIntent getRefreshInformersAction(@NonNull final Context context, int widgetId) {
        // Every widget id uses request code 0. PendingIntents count as distinct only if the
        // intents differ in action, data, type, class or categories, not in extras, so
        // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent.
        // FLAG_IMMUTABLE meets the explicit mutability requirement on Android 12 and later.
        Intent intent = new Intent().setClass(context, WidgetExtEventsReceiver.class).setAction("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS");
        Battery.prepareWidgetIntent(widgetId, intent);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The widget is exactly one line. A limit of 0 elements per line and empty default id lists
     * mean no informer elements are placed in it.
     */
    @Override
    public int getMaxLinesCount() {
        return 1;
    }

    @Override
    public int getMaxElementsPerLine() {
        return 0;
    }

    @Override
    public int getDefaultLinesCount() {
        return 1;
    }

    @NonNull
    @Override
    public List<List<String>> getDefaultElementIdsByLines() {
        return Collections.emptyList();
    }


    @NonNull
    @Override
    public List<String> getDefaultElementIds() {
        return Collections.emptyList();
    }

    /**
     * A new settings object is built on every call, reading the feature and trend configs from the
     * library instance at that moment.
     */
    @Override
    public InformersSettings getInformersConsumerSettings(@NonNull Context context) {
        BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        return new SearchLineWidgetInformersConsumerSettings(
                context,
                this,
                SearchLibCommon.impl().mWidgetFeaturesConfig,
                SearchLibCommon.impl().mWidgetTrendConfig
        );
    }

    @Override
    public void registerDeepLinkHandler(@NonNull DeepLinkHandlerManager manager) {

    }

    /**
     * Returns null, so callers must handle the case where no splash preview exists.
     */
    @Override
    public SplashPreviewRenderer getSplashPreviewRenderer() {
        return null;
    }

    @Override
    public void buildNewsInformerLaunchStrategy(@NonNull LaunchActivity activity, @NonNull LaunchStrategyBuilder dispatchers, String req) {}

    @Override
    public void notifyWidgetDisabled() {

    }
}
