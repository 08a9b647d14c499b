/*
 * Runs as an Android service that turns taps on download notification buttons into calls on a
 * shared DownloadNotificationsController, and keeps itself in the foreground while downloads are
 * ongoing. getPendingIntent builds the PendingIntents that target this service, each carrying an
 * action string and a parcelled NotificationState. onStartCommand unpacks them, maps the action to
 * a case and updates the controller's pending sets, its notification storage and the browser
 * download manager. onCreate takes the controller, OngoingDownloadsList and
 * BrowserLoadingController from the application component and registers mReasonObserver; onDestroy
 * unregisters it. After each non-null intent, updateRunningState either keeps one ongoing
 * download's notification in the foreground or stops the service when none remain.
 */
package com.yandex.browser.downloader;

import android.app.ActivityManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.galraro.slab.SlabHooks;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.MainRoot;

import jason.statham.core.Cursor;

import java.util.ArrayList;

import kotlin.TuplesAppKt;

import org.chromium.chrome.browser.download.DownloadModel;
import org.chromium.chrome.browser.download.DownloadNotificationsManager;
import org.chromium.components.browser_ui.notifications.NotificationWrapper;

import ru.yandex.searchlib.search.Cell;

public class DownloadNotificationsService extends Service {
    /**
     * onStartCommand matches the intent action against these six strings; any other or empty
     * action changes no download and only leads to the running-state update.
     */
    private static final String ACTION_DANGEROUS_DOWNLOAD_CANCEL = "com.yandex.browser.downloader.DANGEROUS_DOWNLOAD_CANCEL";
    private static final String ACTION_DOWNLOAD_CANCEL = "com.yandex.browser.downloader.DOWNLOAD_CANCEL";
    private static final String ACTION_DOWNLOAD_DISMISS = "com.yandex.browser.downloader.DOWNLOAD_DISMISS";
    private static final String ACTION_DOWNLOAD_PAUSE = "com.yandex.browser.downloader.DOWNLOAD_PAUSE";
    private static final String ACTION_DOWNLOAD_RESUME = "com.yandex.browser.downloader.DOWNLOAD_RESUME";
    private static final String ACTION_DOWNLOAD_VALIDATE = "com.yandex.browser.downloader.DOWNLOAD_VALIDATE";
    /**
     * Key under which getPendingIntent stores the NotificationState and under which onStartCommand
     * reads it back.
     */
    private static final String EXTRA_NOTIFICATION_STATE_DESC = "notification_state_desc";
    public final DownloadNotificationsService$BrowserLoadingListener mBrowserLoadingListener;
    public DownloadNotificationsController mDownloadNotificationsController;
    public ImageDownloadSnackbarReporter mDownloadNotificationsServiceBridge;
    public BrowserLoadingController mBrowserLoadingController = null;
    /**
     * GUID of the download whose notification was last passed to startForeground; null means no
     * foreground notification is recorded, and detachForegroundNotification acts only when it is
     * non-null.
     */
    public String mForegroundDownloadGuid = null;
    public OngoingDownloadsList mOngoingDownloadsList;
    public final DownloadNotificationsObserver mReasonObserver;

    public final SearchAppLaunchReporter mLaunchReporter;

    public static final int sInitFlag;

    /**
     * Intent extras do not count toward PendingIntent identity, so the requestCode and the action
     * are what tell two notifications' intents apart; callers must vary them per notification and
     * button.
     */
    public static Cursor getPendingIntent(final Context context, final int requestCode, final NotificationState notificationState, final String action) {
        final Intent intent = new Intent(context, DownloadNotificationsService.class);
        intent.setAction(action);
        // The cast selects the Parcelable overload of putExtra, so NotificationState must
        // implement Parcelable for onStartCommand to read it back.
        intent.putExtra(EXTRA_NOTIFICATION_STATE_DESC, (Parcelable)notificationState);
        // The same flags and request code given to PendingIntent.getService are also handed to the
        // Cursor wrapper that is returned.
        return new Cursor(PendingIntent.getService(context, requestCode, intent, 201326592), 201326592, requestCode, 17);
    }

    /**
     * The GUID is cleared before stopForeground, so repeated calls, as from onDestroy after
     * updateRunningState, do nothing; STOP_FOREGROUND_REMOVE also removes the notification that
     * was shown through startForeground.
     */
    public final void detachForegroundNotification() {
        if (this.mForegroundDownloadGuid != null) {
            this.mForegroundDownloadGuid = null;
            this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Binding is refused; the service is driven only by started intents.
        return null;
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        getApplicationContext();
        // The background launch is reported under a source name made from the fixed prefix and
        // this class's name.
        final String launchSource = "SERVICE_".concat("com.yandex.browser.downloader.DownloadNotificationsService");
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus(launchSource);
        MainApplicationComponent mainApplicationComponent = MainRoot.INSTANCE.getComponent();
        super.onCreate();
        // The component is fetched before super.onCreate, and these three objects are shared with
        // the rest of the app rather than created for this service.
        this.mOngoingDownloadsList = ((Yatagan$YazekaAppMainApplicationComponent) mainApplicationComponent).cacheOngoingDownloadsList();
        this.mDownloadNotificationsController = ((Yatagan$YazekaAppMainApplicationComponent) mainApplicationComponent).cacheDownloadNotificationsController();
        this.mBrowserLoadingController = ((Yatagan$YazekaAppMainApplicationComponent) mainApplicationComponent).cacheBrowserLoadingController();
        // Subscribes to changes in the ongoing downloads list; onDestroy removes the same
        // observer, so the list does not keep reaching a destroyed service.
        this.mOngoingDownloadsList.mObservers.addObserver(this.mReasonObserver);
        this.mDownloadNotificationsServiceBridge = new ImageDownloadSnackbarReporter();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mBrowserLoadingController.removeLoadingListener(this.mBrowserLoadingListener);
        this.mOngoingDownloadsList.mObservers.removeObserver(this.mReasonObserver);
        this.detachForegroundNotification();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int n, final int n2) {
        // A null intent is what Android delivers when it restarts a sticky service. If the
        // controller has no browser download manager, stored notifications are reset to paused and
        // the service stops; if a manager exists, nothing is changed and the service stays sticky.
        if (intent == null) {
            final DownloadNotificationsController mDownloadNotificationsController = this.mDownloadNotificationsController;
            if (mDownloadNotificationsController.mBrowserDownloadManager == null) {
                mDownloadNotificationsController.clearOffTheRecordDownloads();
                // Without a browser process every stored download is shown as paused.
                final ArrayList notifications = new ArrayList(mDownloadNotificationsController.mNotificationsStorage.getParsedNotifications().values());
                for (final Object item : notifications) {
                    final NotificationInfo info = (NotificationInfo) item;
                    mDownloadNotificationsController.publishPausedNotification(info, NotificationState.create(1, info, (DownloadModel)mDownloadNotificationsController.mPendingUpdates.get(info.mDownloadGuid)));
                }
                // Drops the controller's scheduled update callback, so no queued refresh runs
                // against the notifications just republished as paused.
                if (mDownloadNotificationsController.mUpdateRunnable != null) {
                    mDownloadNotificationsController.mHandler.removeCallbacks(mDownloadNotificationsController.mUpdateRunnable);
                    mDownloadNotificationsController.mUpdateRunnable = null;
                }
                this.detachForegroundNotification();
                this.stopSelf();
                return Service.START_STICKY;
            }
            return Service.START_STICKY;
        }
        final String action = intent.getAction();
        boolean hasState = false;
        // Reading the extras unparcels the bundle, which may throw; any RuntimeException here or
        // below leaves the state null, so the intent skips the action switch and only triggers
        // updateRunningState.
        try {
            hasState = intent.hasExtra(EXTRA_NOTIFICATION_STATE_DESC);
        }
        catch (final RuntimeException ex) {}
        Parcelable parcelable = null;
        if (hasState) {
            try {
                parcelable = intent.getParcelableExtra(EXTRA_NOTIFICATION_STATE_DESC);
            }
            catch (final RuntimeException ex) {}
        }
        final NotificationState notificationState = (NotificationState) parcelable;
        if (notificationState != null) {
            final String mGuid = notificationState.mGuid;
            // An intent with a state but an empty or null action is ignored in the same way.
            if (!TextUtils.isEmpty((CharSequence)action)) {
                final int actionType;
                // Maps each action string to a case number, for example ACTION_DOWNLOAD_PAUSE to
                // 3, which selects the pause branch; an unknown string gives -1 and falls through
                // to no action.
                switch (action) {
                    case ACTION_DANGEROUS_DOWNLOAD_CANCEL:
                        actionType = 0;
                        break;
                    case ACTION_DOWNLOAD_RESUME:
                        actionType = 1;
                        break;
                    case ACTION_DOWNLOAD_VALIDATE:
                        actionType = 2;
                        break;
                    case ACTION_DOWNLOAD_PAUSE:
                        actionType = 3;
                        break;
                    case ACTION_DOWNLOAD_DISMISS:
                        actionType = 4;
                        break;
                    case ACTION_DOWNLOAD_CANCEL:
                        actionType = 5;
                        break;
                    default:
                        actionType = -1;
                        break;
                }
                final DownloadNotificationsController controller = this.mDownloadNotificationsController;
                switch (actionType) {
                    // Cancel and dangerous-download cancel run the same controller call and differ
                    // only in the label reported.
                    case 5: {
                        controller.reportNotificationAction("cancel", notificationState);
                        controller.onNotificationCancelledInternal(mGuid);
                        break;
                    }
                    case 0: {
                        controller.reportNotificationAction("delete", notificationState);
                        controller.onNotificationCancelledInternal(mGuid);
                        break;
                    }
                    // Dismiss cancels the visible notification by its notification id and drops
                    // the stored entry by download GUID; the download itself is not paused or
                    // cancelled here, and an unknown GUID does nothing.
                    case 4: {
                        controller.reportNotificationAction("clear from notifications", notificationState);
                        final Cell mNotificationsStorage = controller.mNotificationsStorage;
                        final NotificationInfo info = mNotificationsStorage.get(mGuid);
                        if (info != null) {
                            controller.mDownloadNotificationsViewController.cancel(info.mNotificationId);
                            mNotificationsStorage.remove(info.mDownloadGuid);
                        }
                        break;
                    }
                    case 3: {
                        controller.reportNotificationAction("pause", notificationState);
                        // The GUID is taken out of the pending resume and validate sets first, so
                        // a later profile restore does not act on it, and it leaves the ongoing
                        // list, which can let updateRunningState stop the service.
                        controller.mPendingResume.remove(mGuid);
                        controller.mPendingValidate.remove(mGuid);
                        controller.mOngoingDownloadsList.onDownloadEnds(mGuid);
                        final Cell mNotificationsStorage = controller.mNotificationsStorage;
                        final NotificationInfo info = (NotificationInfo)mNotificationsStorage.get(mGuid);
                        // Downloads marked for removal or absent from storage are skipped;
                        // otherwise the paused notification is published at once, even when no
                        // browser download manager exists to pause the download itself.
                        if (info != null && !controller.mPendingRemovals.contains(mGuid)) {
                            controller.publishPausedNotification(info, NotificationState.create(1, info, (DownloadModel)controller.mPendingUpdates.get(info.mDownloadGuid)));
                            final DownloadNotificationsManager mBrowserDownloadManager = controller.mBrowserDownloadManager;
                            if (mBrowserDownloadManager != null) {
                                mBrowserDownloadManager.pauseDownload(mGuid);
                                break;
                            }
                            break;
                        }
                        else {
                            break;
                        }
                    }
                    // Keep (validate) has three outcomes: with a manager and restored downloads it
                    // validates immediately; with a manager but downloads not yet restored it
                    // queues the GUID and asks for a restore; with no manager it queues the GUID
                    // and requests the browser process.
                    case 2: {
                        controller.reportNotificationAction("keep", notificationState);
                        final Cell mNotificationsStorage = controller.mNotificationsStorage;
                        final NotificationInfo info = mNotificationsStorage.get(mGuid);
                        if (info != null && !controller.mPendingRemovals.contains(mGuid)) {
                            if (controller.mBrowserDownloadManager != null) {
                                if (controller.mDownloadsRestored) {
                                    final DownloadNotificationsManager mBrowserDownloadManager2 = controller.mBrowserDownloadManager;
                                    mBrowserDownloadManager2.validateDangerousDownload(mGuid);
                                }
                                else {
                                    controller.mPendingValidate.add(mGuid);
                                    controller.mBrowserDownloadManager.restoreProfileDownloads();
                                }
                            }
                            else {
                                controller.mPendingValidate.add(mGuid);
                                controller.mOngoingDownloadsList.requestBrowserProcess();
                            }
                            break;
                        }
                        else {
                            break;
                        }
                    }
                    case 1: {
                        controller.reportNotificationAction("resume", notificationState);
                        final Cell mNotificationsStorage = controller.mNotificationsStorage;
                        final NotificationInfo info = mNotificationsStorage.get(mGuid);
                        if (info != null) {
                            // Off-the-record downloads are not resumed from a notification; their
                            // notification is cancelled and the stored entry removed instead.
                            if (info.mOffTheRecord) {
                                controller.mDownloadNotificationsViewController.cancel(info.mNotificationId);
                                mNotificationsStorage.remove(info.mDownloadGuid);
                            }
                            else if (!controller.mPendingRemovals.contains(mGuid)) {
                                // The in-progress notification is shown and the GUID marked
                                // ongoing before the browser resumes anything, so the
                                // updateRunningState call at the end keeps the service in the
                                // foreground.
                                controller.publishInProgressNotification(info, -1, 0L, NotificationState.create(2, info, (DownloadModel)controller.mPendingUpdates.get(info.mDownloadGuid)));
                                controller.mOngoingDownloadsList.onDownloadInProgress(mGuid);
                                final DownloadNotificationsManager mBrowserDownloadManager2 = controller.mBrowserDownloadManager;
                                // As with validate, a missing manager or downloads not yet
                                // restored leave the GUID in mPendingResume until the browser
                                // process or the restore is available.
                                if (mBrowserDownloadManager2 == null) {
                                    controller.mPendingResume.add(mGuid);
                                    controller.mOngoingDownloadsList.requestBrowserProcess();
                                }
                                else if (controller.mDownloadsRestored) {
                                    final DownloadNotificationsManager downloadNotificationsManager = controller.mBrowserDownloadManager;
                                    downloadNotificationsManager.resumeDownload(mGuid);
                                }
                                else {
                                    controller.mPendingResume.add(mGuid);
                                    controller.mBrowserDownloadManager.restoreProfileDownloads();
                                }
                            }
                        }
                        break;
                    }
                    case -1:
                    default:
                        break;
                }
            }
        }
        // START_STICKY is returned only while some download is ongoing; once the list is empty the
        // service has already stopped itself and asks not to be restarted.
        return this.updateRunningState() ? START_STICKY : Service.START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(final Intent intent) {
        // Off-the-record downloads are kept while any task of the app remains; they are cleared
        // only when the removed task was the last one.
        if (((ActivityManager) this.getSystemService("activity")).getAppTasks().size() > 0) {
            return;
        }
        this.mDownloadNotificationsController.clearOffTheRecordDownloads();
    }

    /**
     * Returns false and stops the service when no download is ongoing. If the recorded foreground
     * GUID is still ongoing, nothing changes. Otherwise the old foreground is dropped and the
     * first GUID from the ongoing set takes its place; for example, with foreground "a" and
     * ongoing {"b"}, "a" is detached and "b"'s notification id is passed to startForeground.
     */
    public final boolean updateRunningState() {
        if (this.mOngoingDownloadsList.mOngoingDownloads.isEmpty()) {
            this.detachForegroundNotification();
            this.stopSelf();
            return false;
        }
        if (this.mForegroundDownloadGuid == null || !this.mOngoingDownloadsList.mOngoingDownloads.contains(this.mForegroundDownloadGuid)) {
            this.detachForegroundNotification();
            this.mForegroundDownloadGuid = (String) this.mOngoingDownloadsList.mOngoingDownloads.iterator().next();
            final DownloadNotificationsController mDownloadNotificationsController = this.mDownloadNotificationsController;
            final NotificationInfo info = (NotificationInfo)mDownloadNotificationsController.mNotificationsStorage.get(this.mForegroundDownloadGuid);
            // A GUID with no stored NotificationInfo stays recorded as the foreground GUID without
            // startForeground being called, and the method still returns true.
            if (info != null) {
                // The id of the migrated info is used, since migrateIfNeeded may return a
                // different NotificationInfo than the stored one.
                final NotificationInfo migrateIfNeeded = mDownloadNotificationsController.migrateIfNeeded(info);
                Notification mNotification = null;
                // The Notification object is looked up in the view controller's holder, keyed by
                // notification id.
                final NotificationWrapper wrapper = (NotificationWrapper) ((SparseArrayCompat) mDownloadNotificationsController.mDownloadNotificationsViewController.viewHolder).get(migrateIfNeeded.mNotificationId);
                if (wrapper != null) {
                    mNotification = wrapper.mNotification;
                }

                // From Android 12 on, startForeground can throw
                // ForegroundServiceStartNotAllowedException when the app is in the background; it
                // is caught here, and the GUID set above stays recorded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        startForeground(migrateIfNeeded.mNotificationId, mNotification);
                    } catch (ForegroundServiceStartNotAllowedException expected) {}
                } else {
                    startForeground(migrateIfNeeded.mNotificationId, mNotification);
                }
            }
        }
        return true;
    }

    static {
        sInitFlag = 0;
    }

    /**
     * The observer and listener are given this service before onCreate runs; onCreate needs
     * mReasonObserver to exist already when it registers it.
     */
    public DownloadNotificationsService() {
        SlabHooks.get();
        this.mLaunchReporter = SearchAppLaunchReporter.INSTANCE;
        this.mReasonObserver = new DownloadNotificationsObserver(this);
        this.mBrowserLoadingListener = new DownloadNotificationsService$BrowserLoadingListener(this);
    }
}
