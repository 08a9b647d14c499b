/*
 * Ties a server-config observer for the "smartcamera_screenshot_share" config to the activity
 * lifecycle. Once the activity is created with native code ready, it adds the observer to
 * ServerConfigsManager and subscribes itself to activity callbacks so that it hears the destroy.
 * On destroy it undoes the registration by working directly on the manager's state. Before full
 * browser startup it only drops the pending entry. Otherwise it removes the observer from the
 * config's registrar, and when no observers remain it removes the registrar and passes its native
 * handle to a JNI call.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

import J.N;

import android.os.Bundle;
import android.util.Pair;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.net.ConfigUpdateObserver;
import com.yandex.browser.server_configs.ServerConfigsManager;
import com.yandex.browser.server_configs.ServerConfigsManager$ConfigRegistrar;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.HashMap;

import org.chromium.base.ObserverList;

public final class SmartCameraScreenshotShareConfigObserver implements ActivityCreateWithNative, ActivityDestroy {

    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Lazy configManager;
    public final Lazy screenshotShareConfig;
    public final ConfigUpdateObserver configObserver;

    public SmartCameraScreenshotShareConfigObserver(ActivityCallbackDispatcher activityCallbackDispatcher, Lazy configManager, Lazy screenshotShareConfig) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.configManager = configManager;
        this.screenshotShareConfig = screenshotShareConfig;
        // One observer object is created per instance, so the removal on destroy uses the same
        // reference that was added.
        this.configObserver = new ConfigUpdateObserver(this, 5);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public void onActivityCreateWithNative(Bundle savedInstanceState) {
        ((ServerConfigsManager) this.configManager.get()).addObserver("smartcamera_screenshot_share", this.configObserver);
        // The listener is added only after the config observer, so a destroy callback arriving
        // through this path always finds something to undo.
        this.activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        ServerConfigsManager manager = (ServerConfigsManager) this.configManager.get();
        HashMap registrars = manager.mRegistrars;
        // The startup state picks the cleanup path, because until full startup, registrations wait
        // in the pending set instead of in the registrar map.
        boolean fullBrowserStarted = manager.mStartupController.isFullBrowserStarted();
        ConfigUpdateObserver observer = this.configObserver;
        if (!fullBrowserStarted) {
            // Not yet registered natively: only drop the pending registration.
            manager.mPending.remove(new Pair("smartcamera_screenshot_share", observer));
            return;
        }
        ServerConfigsManager$ConfigRegistrar registrar = (ServerConfigsManager$ConfigRegistrar) registrars.get("smartcamera_screenshot_share");
        // With no registrar for this config, nothing is registered natively and there is nothing
        // to remove.
        if (registrar != null) {
            ObserverList observers = registrar.mObservers;
            observers.removeObserver(observer);
            // Once the last observer is gone, the map entry is removed and the native registrar
            // handle goes to the JNI call, so a later add for this config starts from an empty
            // state.
            if (observers.isEmpty()) {
                registrars.remove("smartcamera_screenshot_share");
                N.MyuKhFxt(registrar.mNativeConfigRegistrar);
            }
        }
    }
}
