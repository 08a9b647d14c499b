/*
 * Holds what a download-completed flow needs in the browser's main activity and releases it when
 * the activity is destroyed. The constructor stores its dependencies and then registers itself
 * with the activity callback dispatcher. On destroy it cancels any pending bitmap fetch and hides
 * and dismisses the snackbar that is stored in the contextName slot of mDownloadCompletedSnackbar.
 */
package com.yandex.browser.downloader;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class DownloadCompletedHelper implements ActivityDestroy {
    public final Activity mActivity;
    public final Lazy mActivityStarter;
    public CancelableCallback mFetchBitmapCallback;
    /**
     * This holder's contextName slot stores the currently shown YandexSnackbar. Null means nothing
     * needs dismissing.
     */
    public final DivErrorsReporterImpl mDownloadCompletedSnackbar = new DivErrorsReporterImpl(0);
    public final FeaturesCommon mImageSnackbarFactory;
    public boolean mIsDownloadCompletedSuccessfully;
    public final Lazy mOmnibarLayout;
    public final Optional mPdfDownloadFileOpener;
    public final Optional mSnackbarBottomOffsetController;
    public final TabPageFacade mTabPageFacade;

    public DownloadCompletedHelper(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy pilotServiceProvider, Lazy pilotServiceProvider2, ActivityCallbackDispatcher activityCallbackDispatcher, FeaturesCommon featuresCommon, ImageDownloadSnackbarReporter imageDownloadSnackbarReporter, Optional optional, Optional optional2, SearchAppTabPageFacade searchAppTabPageFacade) {
        // contextName is cleared here so that a destroy that happens before any snackbar is shown
        // does nothing.
        mDownloadCompletedSnackbar.reporter = this;
        mDownloadCompletedSnackbar.contextName = null;
        this.mActivity = yandexBrowserMainActivity;
        this.mActivityStarter = pilotServiceProvider;
        this.mOmnibarLayout = pilotServiceProvider2;
        this.mSnackbarBottomOffsetController = optional;
        this.mImageSnackbarFactory = featuresCommon;
        this.mPdfDownloadFileOpener = optional2;
        this.mTabPageFacade = searchAppTabPageFacade;
        // Registration comes last, after every field is set, so onActivityDestroy is called from
        // now on.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        CancelableCallback fetchBitmapCallback = this.mFetchBitmapCallback;
        // Cancelling stops a fetch that is still in flight from delivering its bitmap after the
        // activity is gone. Nulling the field makes a repeated destroy skip this step.
        if (fetchBitmapCallback != null) {
            fetchBitmapCallback.cancel();
            this.mFetchBitmapCallback = null;
        }
        DivErrorsReporterImpl divErrorsReporterImpl = this.mDownloadCompletedSnackbar;
        YandexSnackbar yandexSnackbar = (YandexSnackbar) divErrorsReporterImpl.contextName;
        if (yandexSnackbar != null) {
            // 4 is View.INVISIBLE, so the snackbar view is hidden at once before dismiss() is
            // called.
            yandexSnackbar.systemSnackbar.view.setVisibility(4);
            yandexSnackbar.dismiss();
            // Clearing the slot drops the snackbar reference and makes a later destroy call skip
            // the dismiss.
            divErrorsReporterImpl.contextName = null;
        }
    }
}
