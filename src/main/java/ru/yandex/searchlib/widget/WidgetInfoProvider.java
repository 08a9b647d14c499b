/*
 * Contract a widget implementation fulfils for the library: its placed widget ids and provider
 * class, line and element limits and default element layout, informer settings, a news informer
 * launch strategy, a splash preview renderer, and a refresh PendingIntent keyed by request code.
 * It also covers the disable, start and deep-link registration hooks.
 */
package ru.yandex.searchlib.widget;

import android.app.PendingIntent;
import android.content.Context;

import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.LaunchStrategyBuilder;

import java.util.List;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;

public interface WidgetInfoProvider {
    int[] getAppWidgetIds(Context context);

    Class getAppWidgetProviderClass();

    int getDefaultLinesCount();

    int getMaxLinesCount();

    int getMaxElementsPerLine();

    List getDefaultElementIds();

    List getDefaultElementIdsByLines();

    InformersSettings getInformersConsumerSettings(Context context);

    void buildNewsInformerLaunchStrategy(LaunchActivity launchActivity, LaunchStrategyBuilder dispatchers, String value);

    SplashPreviewRenderer getSplashPreviewRenderer();

    PendingIntent getRefreshInformersAction(Context context, int requestCode);

    void notifyWidgetDisabled();

    void start();

    void registerDeepLinkHandler(DeepLinkHandlerManager remoteModelManager);
}
