/*
 * Tells the backend which theme tag to apply once both device id and uuid are known, and starts a
 * topics request when the topics manager has not loaded any. The two idle tasks built here drive
 * both paths. Task 0 leads to tryToUpdateBackend. Task 1 ends, in some cases, in
 * loadTopicsFromBackend. The listener and callback fields are built with a reference to this
 * controller, so they share its state for its whole life. The backend updater is built at most
 * once per controller.
 */
package com.yandex.browser.push.portal;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.android.websearch.net.portal.PortalRequestProvider;
import javax.inject.Provider;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Features;
import com.yandex.browser.datasync.DataSyncDeviceIdListener;
import com.yandex.browser.datasync.DataSyncUuidListener;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.ntp.suggest.TopicsResponseConsumer;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class PortalPushController {

    public final Provider mUrlFetcherFactory;

    public final BrowserLoadingController mBrowserLoadingController;

    public final PortalPushController$BrowserLoadingListener mBrowserLoadingListener = new PortalPushController$BrowserLoadingListener(this);

    public final PreferencesManager mPreferencesManager;

    public final PipVideoOverlayHolderImpl$1 mCallback =
            new PipVideoOverlayHolderImpl$1(this);

    public final DoubleCheckProvider mUuidProvider;

    public final Provider mDeviceIdProvider;

    public final DataSyncDeviceIdListener mDeviceIdListener =
            new DataSyncDeviceIdListener(this, 2);

    public final DataSyncUuidListener mOnUuidChangedListener =
            new DataSyncUuidListener(this, 1);

    /**
     * Idle task with id 0 registers listeners for any missing id and then calls
     * tryToUpdateBackend.
     */
    public final PortalPushIdleTask mUpdateBackendTask =
            new PortalPushIdleTask(this, 0);

    public final Provider mIdleTaskScheduler;

    /**
     * Stays null until tryToUpdateBackend builds an updater. Once set, later calls return early,
     * so no second updater is built. It also stays null when the configured theme tag matches
     * neither known value.
     */
    public PortalPushController$BackendUpdater mPortalPushBackendUpdater;

    /**
     * Idle task with id 1 initialises the topics manager and the data-sync session, then either
     * requests a topic sync or calls loadTopicsFromBackend.
     */
    public final PortalPushIdleTask mInitDatasyncTask =
            new PortalPushIdleTask(this, 1);

    public final Optional mPortalPushTopicsManager;

    public final Optional mDataSyncController;

    public final ExecutorsProvider mExecutorsProvider;

    public final PortalRequestProvider mPortalRequestProvider;

    public PortalPushController(
            Provider urlFetcherFactory,
            BrowserLoadingController browserLoadingController,
            PreferencesManager preferencesManager,
            Provider deviceIdProvider,
            DoubleCheckProvider uuidProvider,
            Provider idleTaskScheduler,
            Optional portalPushTopicsManager,
            Optional dataSyncController,
            ExecutorsProvider executorsProvider,
            PortalRequestProvider portalRequestProvider) {
        mUrlFetcherFactory = urlFetcherFactory;
        mBrowserLoadingController = browserLoadingController;
        mPreferencesManager = preferencesManager;
        mDeviceIdProvider = deviceIdProvider;
        mUuidProvider = uuidProvider;
        mIdleTaskScheduler = idleTaskScheduler;
        mPortalPushTopicsManager = portalPushTopicsManager;
        mDataSyncController = dataSyncController;
        mExecutorsProvider = executorsProvider;
        mPortalRequestProvider = portalRequestProvider;
    }

    void tryToUpdateBackend() {
        Alice alice = Features.PORTAL_PUSHES;
        alice.isEnabled();
        // The updater needs both ids. If either is still null, nothing is built and a later call
        // has to retry. The idle task with id 0 registers listeners for exactly these missing ids.
        if ((((DeviceIdProvider)mDeviceIdProvider.get()).getDeviceId() == null) || (((UuidProvider)mUuidProvider.get()).getUuid() == null)) {
            return;
        }
        if (mPortalPushBackendUpdater != null) {
            return;
        }
        // Only the two exact tag values build an updater. Any other value, null included, leaves
        // the field null, so a later call can still build one.
        String themeTagAdd = alice.getThemeTagAdd();
        if (TextUtils.equals(themeTagAdd, "assist_all_push_off")) {
            // Each payload adds one theme value and removes the opposite one in the same request,
            // so the backend is never asked to keep both.
            mPortalPushBackendUpdater = new PortalPushController$BackendUpdater(
                    (ChromiumUrlFetcherFactory) mUrlFetcherFactory.get(),
                    (DeviceIdProvider) mDeviceIdProvider.get(),
                    (UuidProvider) mUuidProvider.get(),
                    "[{\"name\":\"theme\", \"value\":\"assist_all_push_off\", \"op\":\"add\"},{\"name\":\"theme\", \"value\":\"assist_all_push_on\", \"op\":\"remove\"}]",
                    mCallback);
        } else if (TextUtils.equals(themeTagAdd, "assist_all_push_on")) {
            mPortalPushBackendUpdater = new PortalPushController$BackendUpdater(
                    (ChromiumUrlFetcherFactory) mUrlFetcherFactory.get(),
                    (DeviceIdProvider) mDeviceIdProvider.get(),
                    (UuidProvider) mUuidProvider.get(),
                    "[{\"name\":\"theme\", \"value\":\"assist_all_push_on\", \"op\":\"add\"},{\"name\":\"theme\", \"value\":\"assist_all_push_off\", \"op\":\"remove\"}]",
                    mCallback);
        }
    }

    public final void loadTopicsFromBackend() {
        // The optional is unwrapped to a lazy handle and then to the manager itself. The request
        // is skipped entirely when the manager already reports that its topics are loaded.
        PortalPushTopicsManager manager = (PortalPushTopicsManager) ((Lazy) mPortalPushTopicsManager.get()).get();
        if (!manager.mTopicsLoaded) {
            Uri uri = Uri.EMPTY;
            // The request completes asynchronously. The consumer is given this controller and the
            // manager, so the response is handled off this call.
            mPortalRequestProvider.getRequest(RequestBuilder.BodyType.UrlEncoded).thenAccept(new TopicsResponseConsumer(2, this, manager));
        }
    }
}
