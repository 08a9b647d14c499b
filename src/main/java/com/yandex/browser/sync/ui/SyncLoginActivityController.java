/*
 * Holds the collaborators and mutable state for the sync login activity. The constructor takes
 * concrete implementations for the account provider, reporter, API facade and URL handler, and
 * stores each under its interface type. The sync manager is kept as a Lazy, unresolved until get
 * is called on it. Every field is public, so callers can change the non-final defaults directly.
 */
package com.yandex.browser.sync.ui;

import com.yandex.auth.browser.PassportOpenUrlAppHandlerSearchAppImpl;
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.api.result.PassportOpenUrlAppHandler;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.sync.SyncSnackBarImpl;
import com.yandex.browser.sync.SynchronizationReporter;
import com.yandex.browser.sync.impl.SynchronizationReporterImpl;

public final class SyncLoginActivityController {

    /**
     * Starts as an empty array rather than null, so reading its length before any assignment gives
     * zero.
     */
    public long[] mInitialAccountsUids = new long[0];
    public final SyncLoginActivity mSyncActivity;
    public final PassportAccountsProviderJava mAccountsProvider;
    public final SynchronizationReporter mSyncReporter;
    public final Lazy mSyncManager;
    public final SyncSnackBarImpl mSyncSnackBar;
    public final PassportApiFacadeJava mPassportApiFacade;
    public final PassportOpenUrlAppHandler mOpenUrlHandler;
    public final BrowserLoadingController mBrowserLoadingController;
    /**
     * Stays the string unknown until a caller assigns a source.
     */
    public String mLoginSource = "unknown";
    /**
     * Defaults to true, while mWasAccountSet, left unassigned, starts as false.
     */
    public boolean mShouldShowSnackBar = true;
    public boolean mWasAccountSet;

    public SyncLoginActivityController(SyncLoginActivity syncActivity,
                                PassportAccountsProviderJavaImpl passportAccountsProvider,
                                Lazy syncManager,
                                SynchronizationReporterImpl syncReporter,
                                PassportApiFacadeJavaImpl passportApiFacade,
                                SyncSnackBarImpl syncSnackBar,
                                PassportOpenUrlAppHandlerSearchAppImpl urlHandler,
                                BrowserLoadingController browserLoadingController) {
        mSyncActivity = syncActivity;
        mAccountsProvider = passportAccountsProvider;
        mSyncManager = syncManager;
        mSyncReporter = syncReporter;
        mSyncSnackBar = syncSnackBar;
        mPassportApiFacade = passportApiFacade;
        mOpenUrlHandler = urlHandler;
        mBrowserLoadingController = browserLoadingController;
    }

}
