/*
 * Serves one progress-listener class for two owners, with classId deciding how each callback
 * treats owner. With id 0, only updates act: the first update while there are active web contents
 * unregisters this listener, adds the cache warning infobar and clears the after-restart flag.
 * Start and finish do nothing for id 0. With any other id, every callback forwards to the
 * TabNavigationController's ProgressManager. The start callback also calls initLoading only when a
 * different Measures instance arrives.
 */
package com.yandex.browser.externalcache;

import android.content.Context;

import com.yandex.browser.ILoadingProgressListener;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.chatlist.UtilsKt;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.InfoBar;

import melvirix.render.Measures;

/**
 * Shared progress listener: classId 0 serves an ExternalCacheWarningDialogController,
 * any other value serves a TabNavigationController.
 */
public final class LoadingProgressListenerAdapter implements ILoadingProgressListener {
    /**
     * Cast to ExternalCacheWarningDialogController when classId is 0 and to
     * TabNavigationController otherwise; a mismatched pair fails with ClassCastException at the
     * first callback.
     */
    public final Object owner;
    public final int classId;

    public LoadingProgressListenerAdapter(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    private void onWarningLoadingProgressFinish(Measures measures) {
    }

    private void onWarningLoadingProgressStart(Measures measures) {
    }

    @Override
    public final void onLoadingProgressFinish(Measures measures) {
        switch (this.classId) {
            // The warning owner has nothing to do when loading finishes; it acts only on updates.
            case 0: {
                break;
            }
            default: {
                UtilsKt.assertNotNull(((TabNavigationController) this.owner).activeTab(), "mActiveController is null");
                TabNavigationController.zeroSerpCommittedOrVisibleCheck(((TabNavigationController) this.owner).activeTab(), measures, "AfterLoadFinish");
                ((TabNavigationController) this.owner).mProgressManager.onLoadingProgressFinish(measures);
                break;
            }
        }
    }

    @Override
    public final void onLoadingProgressStart(Measures measures) {
        switch (this.classId) {
            case 0: {
                return;
            }
            default: {
                ProgressManager progressManager = ((TabNavigationController) this.owner).mProgressManager;

                UtilsKt.assertNotNull(((TabNavigationController) this.owner).activeTab(), "mActiveController is null");

                TabNavigationController.zeroSerpCommittedOrVisibleCheck(((TabNavigationController) this.owner).activeTab(), measures, "AfterLoadStart");
                // This compares references, not values. If the same Measures object arrives twice,
                // initLoading runs once and onLoadingProgressStart runs twice.
                if (((TabNavigationController) this.owner).mLastLoadingState != measures) {
                    ((TabNavigationController) this.owner).mLastLoadingState = measures;
                    progressManager.initLoading(measures);
                }
                progressManager.onLoadingProgressStart(measures);
            }
        }
    }

    @Override
    public final void onLoadingProgressUpdate(Measures measures) {
        switch (this.classId) {
            case 0: {
                ExternalCacheWarningDialogController externalCacheWarningDialogController = (ExternalCacheWarningDialogController) this.owner;
                // With no active web contents the listener stays registered and simply tries again
                // on the next update.
                if (externalCacheWarningDialogController.mActiveWebContents.getActiveWebContents() != null) {
                    ProgressManager progressManager = externalCacheWarningDialogController.mProgressManager;
                    LoadingProgressListenerAdapter loadingProgressListenerAdapter = externalCacheWarningDialogController.mProgressListener;
                    // Unregistering before the infobar is built means this registration yields at
                    // most one infobar, even though updates keep arriving.
                    progressManager.mListeners.removeObserver(loadingProgressListenerAdapter);
                    Context context = externalCacheWarningDialogController.mActivity;
                    ExternalCacheWarnInfoBarLayout externalCacheWarnInfoBarLayout = externalCacheWarningDialogController.mInfobarLayout;
                    DataUsageStorage storage = new DataUsageStorage(externalCacheWarningDialogController);
                    int icon = externalCacheWarnInfoBarLayout.getIcon();
                    String string = context.getString(R.string.bro_infobar_cache_on_sd_warning_2);
                    String string2 = context.getString(R.string.bro_infobar_cache_on_sd_warning_cancel);
                    InfoBar externalCacheWarnInfoBar = new ExternalCacheWarnInfoBar(storage, 5, icon, string, null, string2, context.getString(R.string.bro_infobar_cache_on_sd_warning_more), 0);
                    // The infobar stays up across navigations instead of closing on the next page
                    // load.
                    externalCacheWarnInfoBar.mExpireOnNavigation = false;
                    ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                    ReportManager.getReporter("main").logEvent("sd_cache_disabled_infobar");
                    externalCacheWarningDialogController.mNotificationsController.getInfoBarContainer().addInfoBar(externalCacheWarnInfoBar);
                    // Clearing the flag stops onDeferredBrowserStart from registering the listener
                    // again on later starts.
                    CommonPreferences.setBoolean("show_external_cache_disabled_dialog_after_restart", false);
                }
                return;
            }
            default: {
                UtilsKt.assertNotNull(((TabNavigationController) this.owner).activeTab(), "mActiveController is null");
                ((TabNavigationController) this.owner).mProgressManager.onLoadingProgressUpdate(measures);
                return;
            }
        }
    }
}
