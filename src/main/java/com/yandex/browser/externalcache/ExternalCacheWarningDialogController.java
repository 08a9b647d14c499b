/*
 * Turns off the store-cache-on-SD preference when the external cache is active but slow, and shows
 * a warning infobar on the next start. The first start that sees this stores
 * "move_cache_after_restart" and "show_external_cache_disabled_dialog_after_restart", logs an
 * event and returns. A later start that no longer finds the cache active and slow sees the show
 * flag and registers mProgressListener with the ProgressManager. That listener shows the infobar
 * and clears the flag, so the disable and the infobar always happen on different starts.
 */
package com.yandex.browser.externalcache;

import android.app.Activity;
import android.util.Log;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.report.ReportManager;

import org.chromium.chrome.browser.yandex.ExternalCache;

public final class ExternalCacheWarningDialogController implements DeferredActivityStart {

    public final Activity mActivity;
    public final NotificationsController mNotificationsController;
    public final ActiveWebContents mActiveWebContents;
    public final ExternalCacheController mExternalCacheController;
    public final PreferencesManager mPreferencesManager;
    public final ProgressManager mProgressManager;
    public final ExternalCacheWarnInfoBarLayout mInfobarLayout;
    /**
     * classId 0 routes the adapter's callbacks to this controller's infobar path; it is registered
     * only in onDeferredBrowserStart and unregisters itself once the infobar is shown.
     */
    public final LoadingProgressListenerAdapter mProgressListener = new LoadingProgressListenerAdapter(this, 0);

    public ExternalCacheWarningDialogController(BaseBrowserActivity baseBrowserActivity, NotificationsController notificationsController, ActiveWebContents activeWebContents, ProgressManager progressManager, PreferencesManager preferencesManager, ExternalCacheController externalCacheController, FabPopupLayout fabPopupLayout, ExternalCacheWarnInfoBarLayout externalCacheWarnInfoBarLayout) {
        this.mActivity = baseBrowserActivity;
        this.mNotificationsController = notificationsController;
        this.mActiveWebContents = activeWebContents;
        this.mExternalCacheController = externalCacheController;
        this.mPreferencesManager = preferencesManager;
        this.mProgressManager = progressManager;
        this.mInfobarLayout = externalCacheWarnInfoBarLayout;
    }

    @Override
    public final void onDeferredBrowserStart() {
        ExternalCacheController externalCacheController = this.mExternalCacheController;
        Log.i("ExternalCache", "External cache status slow " + ExternalCache.IsExternalCacheSlow());
        // Both branches below return, so a start that finds the cache active and slow never
        // registers the infobar listener.
        if (externalCacheController.isExternalCacheActive() && ExternalCache.IsExternalCacheSlow()) {
            PreferencesManager preferencesManager = this.mPreferencesManager;
            // If the preference is already off, nothing is written and the start simply returns.
            if (((Boolean) preferencesManager.storeCacheOnSd.retrieve()).booleanValue() && externalCacheController.isExternalCacheActive()) {
                Log.i("ExternalCache", "Disable move cache on sd setting");
                preferencesManager.storeCacheOnSd.store(Boolean.FALSE);
                CommonPreferences.setBoolean("move_cache_after_restart", true);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("external_cache_disabled");
                CommonPreferences.setBoolean("show_external_cache_disabled_dialog_after_restart", true);
                return;
            }
            return;
        }
        // Reached only when the cache is not both active and slow; the flag defaults to false, so
        // nothing is registered unless a previous start set it.
        if (CommonPreferences.getBoolean("show_external_cache_disabled_dialog_after_restart", false)) {
            Log.i("ExternalCache", "Will show infobar");
            this.mProgressManager.addListener(this.mProgressListener);
        }
    }
}
