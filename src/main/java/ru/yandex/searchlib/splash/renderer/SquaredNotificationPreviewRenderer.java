/*
 * Renders a preview of the squared search-bar notification into a splash screen's container. It
 * builds a SearchBarViewModel from the global SearchLibCommon bar settings and voice engine, plus
 * the informer config, trend settings and informer values passed in. It draws that model with a
 * sample squared renderer and adds the resulting view to the given ViewGroup.
 */
package ru.yandex.searchlib.splash.renderer;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.YandexInformersConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.SearchBarViewModel;
import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;

public final class SquaredNotificationPreviewRenderer implements SplashPreviewRenderer {
    @Override
    public final void renderSplashPreview(final BaseSplashActivity activity, 
                                           final ViewGroup viewGroup,
                                           final YandexInformersConfig informersConfig,
                                           final TrendSettings trendSettings,
                                           final Map informerValues,
                                           final PushHandler pushHandler,
                                           final boolean optIn) {
        // A fresh renderer is created for each call with the same fixed "dark" argument; nothing
        // about it is taken from the caller.
        final DeviceBan factory = new SampleSquaredNotificationRenderer("dark");
        // The application context, not the activity, is passed to apply, while the activity itself
        // goes to drawNotification and the view model.
        final Context applicationContext = activity.getApplicationContext();
        final BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        // A new NotificationConfig and WidgetDeepLinkBuilder are made for each preview, and optIn
        // is forwarded to the view model. The view returned by apply is appended as the last child
        // of viewGroup.
        viewGroup.addView(
                factory.drawNotification(activity,
                        SearchBarViewModel.create(activity,
                                SearchLibCommon.impl().mBarSettings,
                                SearchLibCommon.impl().mVoiceEngine,
                                new NotificationConfig(),
                                informersConfig,
                                trendSettings,
                                informerValues,
                                pushHandler,
                                new WidgetDeepLinkBuilder(), optIn
                                )).apply(applicationContext, viewGroup));
    }
}
