/*
 * Tracks whether the current main-activity start counts as a cold start. It assumes cold until the
 * activity lifecycle callbacks show otherwise.
 */
package com.yandex.browser.coldstart;

import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.loader.BrowserLoadingController;

public final class LegacyColdStartInfo implements ColdStartInfo {
    public boolean isColdStart;
    public boolean isFirstActivityStart;

    public final BrowserLoadingController browserLoadingController;

    public LegacyColdStartInfo(BrowserLoadingController browserLoadingController) {
        this.browserLoadingController = browserLoadingController;
        isColdStart = true;
        isFirstActivityStart = true;
    }

    @Override
    public void appOnCreateFinished() {

    }

    @Override
    public void onMainActivityCreate(YandexBrowserMainActivity activity, boolean isRecreated) {
        // With the browser process ready, the intent extra decides; a missing intent or extra
        // means warm.
        if (browserLoadingController.isBrowserProcessReady()) {
            Intent intent = activity.getIntent();
            isColdStart = intent != null && intent.getBooleanExtra("com.yandex.browser.is_cold", false);
        } else {
            isColdStart = true;
        }
    }

    @Override
    public void onMainActivityStart() {
        // The first start keeps the value set in onMainActivityCreate; every later start is cold
        // only if the browser process is not ready.
        if (!isFirstActivityStart) {
            isColdStart = !browserLoadingController.isBrowserProcessReady();
        }
    }

    @Override
    public void onMainActivityStop() {
        // Marks the first start as finished, so later calls to onMainActivityStart recompute the
        // flag.
        isFirstActivityStart = false;
    }

    @Override
    public void onProxyActivityCreate() {

    }

    @Override
    public boolean isColdStart() {
        return isColdStart;
    }
}
