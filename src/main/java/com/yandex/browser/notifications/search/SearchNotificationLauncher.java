/*
 * Drives the search notification. start() publishes the current state once, then subscribes to the
 * search-in-notifications preference, the data availability provider's observers and browser
 * loading. updateNotification() either hides the notification or rebuilds it from fresh provider
 * data. Both branches go through the shared SearchNotificationPublisher: its builder and show/hide
 * task fields are cancelled and cleared before one new task is stored and run on the low-priority
 * executor. The listener objects are constructed with this launcher.
 */
package com.yandex.browser.notifications.search;

import androidx.core.app.JobIntentService$CommandProcessor;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.firstscreen.SearchAppLicenseUtils;
import com.yandex.browser.helpers.StartupInfoBrandUpdater$CountryObserver;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.notifications.common.NotificationProvider;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.PreferenceChangeDispatcher;
import com.yandex.images.ImageSaver$SaverTask;

public final class SearchNotificationLauncher {
    public final DataAvailabilityProvider mHelper;
    public final SearchNotificationLauncher$HelperListener mHelperListener;
    public final SearchAppLicenseUtils mLicenseUtils;
    public final BrowserLoadingController mBrowserLoadingController;
    public final PreferencesManager mPreferenceManager;
    public final SearchNotificationPublisher mNotificationPublisher;
    public final NotificationFeaturesHelper mNotificationStatus;
    /**
     * Guards start() so listeners are registered at most once while it is true.
     */
    public boolean mStarted;

    public SearchNotificationLauncher(SearchNotificationPublisher searchNotificationPublisher,
                                      DataAvailabilityProvider dataAvailabilityProvider,
                                      PreferencesManager preferencesManager,
                                      SearchAppLicenseUtils searchAppLicenseUtils,
                                      NotificationFeaturesHelper notificationFeaturesHelper,
                                      BrowserLoadingController browserLoadingController) {

        SearchNotificationLauncher$HelperListener helperListener = new SearchNotificationLauncher$HelperListener(this);
        mHelperListener = helperListener;
        mNotificationPublisher = searchNotificationPublisher;
        mHelper = dataAvailabilityProvider;
        mPreferenceManager = preferencesManager;
        mLicenseUtils = searchAppLicenseUtils;
        mNotificationStatus = notificationFeaturesHelper;
        mBrowserLoadingController = browserLoadingController;
    }

    /**
     * Publishes the current state before any listener is added, so the notification matches the
     * preference even if no change event ever arrives.
     */
    public final void start() {
        if (this.mStarted) {
            return;
        }
        updateNotification();
        // mPreferenceListener is a field initializer, and Java runs those before the constructor
        // body, so it is already built here.
        this.mPreferenceManager.mSearchInNotifications.addChangeListener(mPreferenceListener);

        SearchAppLicenseUtils searchAppLicenseUtils = this.mLicenseUtils;
        searchAppLicenseUtils.getClass();

        SearchNotificationLauncher$HelperListener helperListener = this.mHelperListener;
        this.mHelper.mListeners.addObserver(helperListener);

        this.mStarted = true;
        // A loading listener is created only on a start() call that passes the guard, so while
        // mStarted stays true this method adds just one.
        SearchNotificationLauncher$BrowserLoadingListener loadingListener = new SearchNotificationLauncher$BrowserLoadingListener(this);
        this.mBrowserLoadingController.addLoadingListener(loadingListener);
    }

    public final void updateNotification() {
        this.mNotificationStatus.getClass();
        SearchNotificationPublisher searchNotificationPublisher;
        // Hides the notification when either the feature flag disables it or the stored
        // search-in-notifications preference is false; both must allow it for the rebuild branch.
        if (NotificationFeaturesHelper.isDisabledInNotifications("search_notification") || !((Boolean) mPreferenceManager.mSearchInNotifications.retrieve()).booleanValue()) {
            // Notification is off: cancel pending work and hide it
            searchNotificationPublisher = this.mNotificationPublisher;
            if (searchNotificationPublisher.mBuilderTask != null) {
                searchNotificationPublisher.mBuilderTask.cancel(false);
                searchNotificationPublisher.mBuilderTask = null;
            }
            if (searchNotificationPublisher.mShowHideTask != null) {
                searchNotificationPublisher.mShowHideTask.cancel(false);
                searchNotificationPublisher.mShowHideTask = null;
            }
            // The hide task is queued even when nothing was pending, so every update on this
            // branch schedules exactly one new show/hide task.
            searchNotificationPublisher.mShowHideTask = new JobIntentService$CommandProcessor((NotificationProvider) searchNotificationPublisher.mProviderWrapper.application, 6, false);
            searchNotificationPublisher.mShowHideTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR, new Void[0]);
        } else {
            this.mLicenseUtils.getClass();
            DataAvailabilityProvider dataAvailabilityProvider = this.mHelper;
            // The assistant and Yandex-search-selected values are read from the provider at this
            // moment and handed to the builder task.
            SearchNotificationData searchNotificationData = new SearchNotificationData(dataAvailabilityProvider.mAssistant, dataAvailabilityProvider.mYandexSearchSelected);
            SearchNotificationPublisher notificationPublisher = this.mNotificationPublisher;

            notificationPublisher.mPreferenceManager.mSearchInNotifications.exists();
            notificationPublisher.mSearchLibManager.getClass();

            if (notificationPublisher.mBuilderTask != null) {
                notificationPublisher.mBuilderTask.cancel(false);
                notificationPublisher.mBuilderTask = null;
            }
            // mShowHideTask is an AsyncTask, so cancel(false) does not interrupt work already
            // running; AsyncTask then calls onCancelled instead of onPostExecute, so the old
            // task's result is dropped.
            if (notificationPublisher.mShowHideTask != null) {
                notificationPublisher.mShowHideTask.cancel(false);
                notificationPublisher.mShowHideTask = null;
            }
            // The factory is taken from the DoubleCheckProvider only on this rebuild path, never
            // when hiding.
            notificationPublisher.mBuilderTask = new ImageSaver$SaverTask(notificationPublisher, (SearchNotificationFactory) notificationPublisher.mNotificationFactory.get(), searchNotificationData);
            notificationPublisher.mBuilderTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Built with this launcher and the constant 3; start() registers it as the change listener of
     * the search-in-notifications preference.
     */
    public final PreferenceChangeDispatcher mPreferenceListener = new PreferenceChangeDispatcher(this, 3);

    public final StartupInfoBrandUpdater$CountryObserver mUserCountryObserver = new StartupInfoBrandUpdater$CountryObserver(this, 3);
}
