/*
 * Handles URIs with the bonuscards scheme by reopening the browser's main activity with that URI
 * as its data, then counting the launch. getSchemes tells the URI handler framework which scheme
 * to route here. handleUri starts the activity as a new task, increments the windowed counter of
 * the launch tracker when one is present, and reports the URI as handled.
 */
package ru.yandex.searchplugin.bonuscards;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.util.Consumer;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.WindowedCounter;
import com.yandex.yatagan.Optional;

public final class BonusCardsUriHandler implements UriHandler {

    public final Application application;
    public final Optional bonusCardsLaunchTracker;

    public BonusCardsUriHandler(Application app, Optional bonusCardsLaunchTracker) {
        this.application = app;
        this.bonusCardsLaunchTracker = bonusCardsLaunchTracker;
    }

    @Override  // com.yandex.browser.uri.handler.UriHandler
    public final String[] getSchemes() {
        return new String[]{"bonuscards"};
    }

    @Override  // com.yandex.browser.uri.handler.UriHandler
    public final UriHandlerResult handleUri(Uri uri, Bundle extras) {
        Application application = this.application;
        Intent intent = new Intent(application, YandexBrowserMainActivity.class);
        // The URI is passed on unchanged as the intent data, so the main activity receives exactly
        // what was handled here.
        intent.setData(uri);
        intent.setFlags(67108864);
        DaggerKt.tryStartActivityNewTask(application, intent, new Consumer<Exception>() {
            @Override
            public final void accept(Exception exception) {

            }
        });

        // The optional's value is null when no tracker was supplied, and then no launch is
        // counted.
        Object bonusCardsLaunchTrackerValue = this.bonusCardsLaunchTracker.value;
        if (bonusCardsLaunchTrackerValue != null) {
            ((WindowedCounter) (((BonusCardsLaunchTracker) bonusCardsLaunchTrackerValue).
                    windowedCounter$delegate.getValue())).increment();
        }
        return UriHandlerResult.HANDLED;
    }
}
