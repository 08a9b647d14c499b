/*
 * Handles install-widget URIs by mapping the type query parameter to a home screen widget class
 * and then getting that widget onto the launcher. If a widget of that class is already placed, the
 * URI counts as handled at once. Otherwise it tries three routes in order. When no widget
 * installer is found, it opens a fallback URL through the UriHandlerManager. When the launcher
 * supports pinning, it asks AppWidgetManager to pin the widget. Otherwise it passes the class and
 * its info provider to the teaser bridge's asynchronous installer.
 */
package ru.yandex.searchplugin.widgets;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchlib.widget.autoinstall.AppWidgetUtils;
import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchlib.widget.ext.WidgetExtWeather;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.ResizeWidget;
import ru.yandex.searchplugin.SmallWidget;
import ru.yandex.searchplugin.VoiceSearchWidget;
import ru.yandex.searchplugin.Widget;
import ru.yandex.searchplugin.morda.teaser.TeaserBridge;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.info.BigWidgetInfoProvider;
import ru.yandex.searchplugin.widgets.info.WidgetInfoProviderRegistry;

public final class InstallAppWidgetUriHandler extends ContextfulUriHandler {
    public final Lazy teaserBridge;
    public final Lazy uriHandlerManagerProvider;

    public InstallAppWidgetUriHandler(Application context, Lazy teaserBridge2, Lazy uriHandlerManagerProvider2) {
        super(context);
        this.teaserBridge = teaserBridge2;
        this.uriHandlerManagerProvider = uriHandlerManagerProvider2;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"install-widget"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle extras) {
        String type = uri.getQueryParameter("type");
        // Without a type parameter nothing is attempted, not even the fallback.
        if (type == null) {
            return UriHandlerResult.NOT_HANDLED;
        }
        ArrayMap registry = WidgetInfoProviderRegistry.REGISTRY;
        Class clz;
        // Type strings must match exactly: type=4x4 selects BigWidget and type=4x1+ selects
        // ResizeWidget, while any unknown value, such as 4X4, leaves clz null.
        switch (type) {
            case "searchlib_weather":
                clz = WidgetExtWeather.class;
                break;
            case "searchlib_4x2":
                clz = WidgetExt.class;
                break;
            case "1x1":
                clz = VoiceSearchWidget.class;
                break;
            case "2x1":
                clz = SmallWidget.class;
                break;
            case "4x1":
                clz = Widget.class;
                break;
            case "4x4":
                clz = BigWidget.class;
                break;
            case "4x1+":
                clz = ResizeWidget.class;
                break;
            default:
                clz = null;
                break;
        }
        if (clz == null) {
            return UriHandlerResult.NOT_HANDLED;
        }
        // Any existing instance of the class, found through Device.getWidgetIds, ends the handling
        // with HANDLED and no new request.
        if (Device.getWidgetIds(this.mContext, clz).length != 0) {
            return UriHandlerResult.HANDLED;
        }
        if (AppWidgetUtils.findAppWidgetInstallerInternal(this.mContext) == null) {
            String fallbackUrl = uri.getQueryParameter("fallback");
            // A fallback query parameter on the incoming URI takes precedence over the built-in
            // default address.
            if (fallbackUrl == null) {
                fallbackUrl = "https://widgets.example/project/searchapp/widget/android-pp?utm_source=shortcut_pp";
            }
            // The result is whatever the manager's handler for the fallback URI reports.
            return ((UriHandlerManager) this.uriHandlerManagerProvider.get()).handleUriWithResult(Uri.parse(fallbackUrl), extras);
        } else if (AppWidgetManager.getInstance(this.mContext).isRequestPinAppWidgetSupported()) {
            Context context = this.mContext;
            boolean flag = false;
            // An IllegalStateException from the pin request leaves flag false, and that false flag
            // is what flagToResult receives.
            try {
                flag = AppWidgetManager.getInstance(context).requestPinAppWidget(new ComponentName(context, clz), new Bundle(), null);
            } catch (IllegalStateException e) {
            }
            // A true flag only means the pin request was accepted for the launcher to show, not
            // that the user placed the widget.
            return UriHandlerResult.flagToResult(flag);
        } else {
            // Reached only when an installer exists but pinning is unsupported; HANDLED is
            // returned before the asynchronous install finishes.
            BigWidgetInfoProvider widgetInfoProvider = WidgetInfoProviderRegistry.getWidgetInfoProvider(clz);
            ((TeaserBridge) this.teaserBridge.get()).mAppWidgetTeaserInstaller.installAsync(clz, widgetInfoProvider);
            return UriHandlerResult.HANDLED;
        }
    }
}
