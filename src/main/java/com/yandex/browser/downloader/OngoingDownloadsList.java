/*
 * Tracks the GUIDs of downloads that are in progress and drives DownloadNotificationsService
 * through an observer list. onDownloadInProgress records the GUID and, if no observer is
 * registered, starts the service, either as a plain service or as a foreground service.
 * onDownloadEnds drops the GUID and asks each observer's service to update its running state.
 * requestBrowserProcess makes each observer's service start browser loading and listen for its
 * result. Both loops share one rewindable iterator, rewound before each pass.
 */
package com.yandex.browser.downloader;

import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.MainRoot;

import java.util.HashSet;

import kotlinx.serialization.json.JsonAppKt;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class OngoingDownloadsList {
    /**
     * GUID set; adding the same GUID twice keeps one entry, and removing an absent GUID changes
     * nothing.
     */
    public final HashSet mOngoingDownloads = new HashSet();
    public final Application mContext;
    public final ObserverList mObservers = new ObserverList();
    /**
     * One iterator is reused for every pass over the observers, so each loop must call rewind
     * first or it would start from where the last pass stopped.
     */
    public final ObserverList$ObserverListIterator mObserversIterator = mObservers.rewindableIterator();

    public OngoingDownloadsList(Application context) {
        mContext = context;
    }

    public final void onDownloadEnds(String guid) {
        mOngoingDownloads.remove(guid);
        ObserverList$ObserverListIterator iterator = this.mObserversIterator;
        // Each observer reaches its service through this$0, and that service recomputes whether it
        // should keep running.
        iterator.rewind();
        while (iterator.hasNext()) {
            DownloadNotificationsService$1 next = (DownloadNotificationsService$1) iterator.next();
            DownloadNotificationsService downloadNotificationsService = next.this$0;
            downloadNotificationsService.updateRunningState();
        }
    }

    /**
     * Returns true when an observer already exists, meaning the service is taken as running, or
     * when a start call succeeds. It returns false only on API 31 and above, when a foreground
     * start is refused.
     */
    public final boolean onDownloadInProgress(String guid) {
        mOngoingDownloads.add(guid);
        if (!mObservers.isEmpty()) {
            return true;
        }
        Intent intent = new Intent(mContext, DownloadNotificationsService.class);
        // ForegroundServiceStartNotAllowedException exists only from API 31, so only this branch
        // catches it.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                // A plain start is tried only while the workaround flag is clear and the
                // application state equals 1; in any other case it goes straight to a foreground
                // start.
                if (!JsonAppKt.getSErrorOccurredInAbro34417Workaround() && ApplicationStatus.getStateForApplication() == 1) {
                    // A plain service start may be refused; fall back to a foreground service.
                    try {
                        Log.sApplicationContext.startService(intent);
                    } catch (IllegalStateException e) {
                        // Setting the flag makes every later call skip the plain start and use
                        // startForegroundService directly.
                        JsonAppKt.setSErrorOccurredInAbro34417Workaround(true);
                        JsonAppKt.getSAbro34417ErrorHandler().getClass();
                        MainRoot root = MainRoot.INSTANCE;
                        Context context = Log.sApplicationContext;
                        context.startForegroundService(intent);
                    }
                } else {
                    Context context2 = Log.sApplicationContext;
                    context2.startForegroundService(intent);
                }
                return true;
            } catch (ForegroundServiceStartNotAllowedException e) {
                return false;
            }
        } else {
            // Same choice as above, but here no exception from startForegroundService is caught,
            // so it reaches the caller.
            if (!JsonAppKt.getSErrorOccurredInAbro34417Workaround() && ApplicationStatus.getStateForApplication() == 1) {
                try {
                    Log.sApplicationContext.startService(intent);
                } catch (IllegalStateException e) {
                    JsonAppKt.setSErrorOccurredInAbro34417Workaround(true);
                    JsonAppKt.getSAbro34417ErrorHandler().getClass();
                    MainRoot root = MainRoot.INSTANCE;
                    Context context = Log.sApplicationContext;
                    context.startForegroundService(intent);
                }
                return true;
            }
            Context context2 = Log.sApplicationContext;
            context2.startForegroundService(intent);
            return true;
        }
    }

    /**
     * For each observer, starts asynchronous browser loading on its service's controller and
     * registers that service's listener to hear when loading finishes.
     */
    public final void requestBrowserProcess() {
        mObservers.isEmpty();
        ObserverList$ObserverListIterator iterator = this.mObserversIterator;
        iterator.rewind();
        while (iterator.hasNext()) {
            DownloadNotificationsService$1 next = (DownloadNotificationsService$1) iterator.next();
            DownloadNotificationsService downloadNotificationsService = next.this$0;
            BrowserLoadingController browserLoadingController = downloadNotificationsService.mBrowserLoadingController;
            browserLoadingController.startAsyncImpl(6, false);
            browserLoadingController.addLoadingListener(downloadNotificationsService.mBrowserLoadingListener);
        }
    }
}
