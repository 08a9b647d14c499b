package com.yandex.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.chromium.chrome.browser.lifetime.ApplicationLifetime;

/**
 * Ends the app when the engine asks to terminate: BrowserRestartActivity, in its own process,
 * kills this process and, for a restart, starts the app again.
 */
public final class YandexLifetimeController implements ApplicationLifetime.Observer {
    private boolean mRestart;

    @Override
    public void onTerminate(boolean restart) {
        mRestart = restart;
        new Handler(Looper.getMainLooper()).post(this::fireBrowserRestartActivityIntent);
    }

    public void fireBrowserRestartActivityIntent() {
        Context context = org.chromium.base.Log.sApplicationContext;
        Intent intent = new Intent(context, BrowserRestartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.yandex.browser.BrowserRestartActivity.main_pid", android.os.Process.myPid());
        intent.putExtra("com.yandex.browser.BrowserRestartActivity.restart", mRestart);
        context.startActivity(intent);
    }
}
