/*
 * Implements PlayMarketStarter by delegating URI checks and popup opening to DaggerKt helpers, and
 * logs through a NetworkRequest held as marketPopupLogger. Both tryOpenMarketInPopup overloads
 * follow one path. If the activity can handle the popup intent, they add the shared
 * PlayMarketLifecycleListener to a ComponentActivity's lifecycle, open the popup from the Intent
 * or Uri, log its data string and return true. Otherwise they log gp_not_available and return
 * false. The constructor builds the listener once with this starter, so it reads the same
 * marketPopupLogger.
 */
package com.yandex.browser.tabs.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.utils.DaggerKt;

import ru.yandex.searchplugin.web.uri.PlayMarketStarter;

public final class SearchAppPlayMarketStarter implements PlayMarketStarter {
    public final PlayMarketLifecycleListener lifecycleListener;
    public final NetworkRequest marketPopupLogger;

    public SearchAppPlayMarketStarter(NetworkRequest networkRequest) {
        this.marketPopupLogger = networkRequest;
        this.lifecycleListener = new PlayMarketLifecycleListener(this);
    }

    @Override // ru.yandex.searchplugin.web.uri.PlayMarketStarter
    public final boolean isGooglePlayInstallUri(Uri uri) {
        return DaggerKt.isGooglePlayInstallUri(uri);
    }

    @Override // ru.yandex.searchplugin.web.uri.PlayMarketStarter
    public final boolean tryOpenMarketInPopup(Activity activity, Intent intent) {
        if (DaggerKt.canGooglePlayPopupIntentBeHandled(activity)) {
            if (activity instanceof ComponentActivity) {
                ComponentActivity componentActivity = (ComponentActivity) activity;
                // An activity that is not a ComponentActivity has no androidx Lifecycle here, so
                // the popup opens without the listener.
                componentActivity.getLifecycle().addObserver(this.lifecycleListener);
            }
            DaggerKt.openGooglePlayInPopup(activity, intent);
            // String.valueOf turns a missing data URI into the text null instead of failing.
            this.marketPopupLogger.logPlayMarketPopupOpened(String.valueOf(intent.getData()));
            return true;
        }
        this.marketPopupLogger.getLogsProvider().logMetricaEvent("gp_not_available");
        return false;
    }

    @Override // ru.yandex.searchplugin.web.uri.PlayMarketStarter
    public final boolean tryOpenMarketInPopup(Activity activity, Uri uri) {
        DaggerKt.isGooglePlayInstallUri(uri);
        if (DaggerKt.canGooglePlayPopupIntentBeHandled(activity)) {
            if (activity instanceof ComponentActivity) {
                ComponentActivity componentActivity = (ComponentActivity) activity;
                componentActivity.getLifecycle().addObserver(this.lifecycleListener);
            }
            DaggerKt.openGooglePlayInPopup(activity, uri);
            this.marketPopupLogger.logPlayMarketPopupOpened(uri.toString());
            return true;
        }
        this.marketPopupLogger.getLogsProvider().logMetricaEvent("gp_not_available");
        return false;
    }
}
