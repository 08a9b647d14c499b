/*
 * Puts a widget class on the home screen. When the launcher supports pin requests, it asks
 * AppWidgetManager to pin the widget, with a broadcast to the widget class as the callback.
 * Otherwise it posts a UI-thread task and starts a daemon worker thread that runs the install task
 * for that class. A lock-guarded set of pending classes stops a second thread from starting for a
 * class that is already in the set.
 */
package ru.yandex.searchplugin.widgets.autoinstall;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.camera.core.LoggerApp;
import androidx.collection.ArraySet;

import com.yandex.pay.base.api.YPay;

import ru.yandex.searchplugin.widgets.info.BigWidgetInfoProvider;

import yads.UiThreadTask$$ExternalSyntheticLambda0;
import yads.WidgetInstallTask$$ExternalSyntheticLambda0;

public final class AppWidgetInstaller {
    public final Application mContext;
    public final Object mLock = new Object();
    /**
     * Widget classes whose background install has been started; read and written only while
     * holding mLock.
     */
    public final ArraySet mPendingInstallationRegistry = new ArraySet(2);

    public AppWidgetInstaller(Application application) {
        this.mContext = application;
    }

    /**
     * Requests pinning when the launcher supports it; otherwise installs the widget on a
     * background thread, at most once at a time per widget class.
     */
    public final void installAsync(Class cls, BigWidgetInfoProvider bigWidgetInfoProvider) {
        Application application = this.mContext;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(application);
        // The pin path returns before the pending set is touched, so repeated calls can issue
        // repeated pin requests.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            appWidgetManager.requestPinAppWidget(new ComponentName(application, cls), null, LoggerApp.getBroadcast(application, 0, new Intent(application, cls), 0));
            return;
        }
        // The check and the add happen under one lock, so two concurrent callers for the same
        // class cannot both pass and start two threads.
        synchronized (this.mLock) {
            ArraySet arraySet = this.mPendingInstallationRegistry;
            if (arraySet.contains(cls)) {
                return;
            }
            arraySet.add(cls);
        }
        YPay.postOnUiThread(new UiThreadTask$$ExternalSyntheticLambda0(this, 4), 7);
        Thread thread = new Thread(new WidgetInstallTask$$ExternalSyntheticLambda0(this, cls, bigWidgetInfoProvider, 7), "installAppWidget");
        // Replaces the name passed to the constructor, e.g. "AppWidgetTeaserInstaller#" followed
        // by the class's simple name. Priority 5 is Thread.NORM_PRIORITY.
        thread.setName("AppWidgetTeaserInstaller#" + cls.getSimpleName());
        thread.setDaemon(true);
        thread.setPriority(5);
        thread.start();
    }
}
