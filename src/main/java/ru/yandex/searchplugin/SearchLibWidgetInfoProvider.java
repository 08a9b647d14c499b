/*
 * Supplies widget behaviour that varies by an integer selector fixed at construction. Selector 0
 * routes news informer taps through a wrapped search-app deep link, selector 1 names
 * WidgetExtWeather as the app widget provider class, and other values fall back to the superclass.
 * The refresh action always builds a broadcast pending intent from the refresh-informers intent
 * for the given widget id, whatever the selector.
 */
package ru.yandex.searchplugin;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.camera.core.LoggerApp;

import ru.yandex.searchlib.deeplinking.LaunchStrategyBuilder;
import ru.yandex.searchlib.deeplinking.LaunchStrategies;

import okhttp3.Headers$Companion;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkHandler;
import ru.yandex.searchlib.widget.ext.WidgetExtDefaultConfig;
import ru.yandex.searchlib.widget.ext.WidgetExtInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetExtWeather;
import ru.yandex.searchplugin.web.uri.morda.MordaUriHandler;

public final class SearchLibWidgetInfoProvider extends WidgetExtInfoProvider {
    /**
     * Set once by the constructor and read by each override below to pick its branch.
     */
    public final int classId;

    public SearchLibWidgetInfoProvider(WidgetExtDefaultConfig statusLine, int i) {
        super(statusLine);
        this.classId = i;
    }

    @Override
    public void buildNewsInformerLaunchStrategy(LaunchActivity launchActivity, LaunchStrategyBuilder coroutinesDispatchers, String str) {
        switch (this.classId) {
            case 0:
                Uri uri;
                // A null or empty target falls back to the top-news URI built by MordaUriHandler;
                // otherwise the given string is parsed as it is.
                if (TextUtils.isEmpty(str)) {
                    uri = MordaUriHandler.createUri("topnews");
                } else {
                    uri = Uri.parse(str);
                }
                // Opaque URIs such as mailto:x stop here, so no launch step is added for them;
                // only hierarchical URIs go on to be wrapped.
                if (!uri.isHierarchical()) {
                    uri.toString();
                    return;
                }
                // The URI is re-parsed from its string form and wrapped as a search-app deep link
                // before it reaches the launch strategy.
                uri = IoUtils.wrapSearchappDeepLink(Uri.parse(uri.toString()));
                AppEntryPoint appEntryPoint = WidgetDeepLinkHandler.WIDGET_ENTRY_POINT;
                BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                String clidForEntryPoint;
                ClidManager clidManager = SearchLibCommon.impl().mClidManager;
                clidManager.getClass();
                // The clid lookup for the widget entry point can be interrupted; in that case the
                // deep-link step is still added, with a null clid.
                try {
                    clidForEntryPoint = clidManager.getClidForEntryPoint(appEntryPoint, 2);
                } catch (InterruptedException e) {
                    clidForEntryPoint = null;
                }
                LaunchStrategies.addStepForSearchappDeeplink(coroutinesDispatchers, uri, appEntryPoint, clidForEntryPoint);
                return;
            default:
                // Every selector other than 0 keeps the inherited news launch behaviour.
                super.buildNewsInformerLaunchStrategy(launchActivity, coroutinesDispatchers, str);
                return;
        }
    }

    @Override
    public Class getAppWidgetProviderClass() {
        switch (this.classId) {
            case 1:
                return WidgetExtWeather.class;
            default:
                return super.getAppWidgetProviderClass();
        }
    }

    @Override
    public final PendingIntent getRefreshInformersAction(Context context, int i) {
        switch (this.classId) {
            case 0:
                // Both branches build the same broadcast: request code 0, the refresh-informers
                // intent for widget id i, and the same flag value.
                return LoggerApp.getBroadcast(context, 0, Headers$Companion.getRefreshInformersIntent(context, i), 268435456);
            default:
                return LoggerApp.getBroadcast(context, 0, Headers$Companion.getRefreshInformersIntent(context, i), 268435456);
        }
    }
}
