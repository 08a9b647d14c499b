/*
 * Starts the datasync bridge when the activity is created, but only while DatasyncInitFlags says
 * datasync is not yet initialized. It labels the start "PUSH" or "ACTIVITY" and hands that label,
 * with a callback, to makeSureWeGotIdentity. The callback calls the bridge's onStart(false) and
 * then onActivityStart.
 */
package ru.yandex.searchplugin.morda.standalone.datasync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.lifecycle.ActivityCreate;

import io.ktor.util.CharsetKt;
import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.datasync.DatasyncAppBridge;
import ru.yandex.searchplugin.utils.Device;

public final class MainActivityDataSyncInitializer implements ActivityCreate {

    public final Activity activity;

    public MainActivityDataSyncInitializer(final YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreate(final Intent intent, final Bundle savedInstanceState) {
        final YazekaAppMainApplicationComponent appComponent = TuplesAppKt.getApplicationComponent();
        if (!DatasyncInitFlags.sDatasyncInitialized) {
            // The check reads the activity's own intent, not the intent argument;
            // savedInstanceState is not read at all.
            boolean fromPush = Device.isAppStartedFrom(4, activity.getIntent());
            final DatasyncAppBridge bridge =
                    ((Yatagan$YazekaAppMainApplicationComponent) appComponent).cacheDatasyncAppBridge();
            final String from = fromPush ? "PUSH" : "ACTIVITY";
            CharsetKt.makeSureWeGotIdentity(from, TuplesAppKt.getApplicationStartComponent(),
                () -> {
                    bridge.onStart(false);
                    bridge.onActivityStart();
                });
        }
    }
}
