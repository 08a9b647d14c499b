/*
 * Turns queued download updates into notifications and reports, and carries out queued download
 * removals, in a runnable that the controller posts on its handler. With classId 0 it takes a
 * snapshot of the controller's pending-update map and clears the map. It then handles each guid by
 * its state: it cancels the notification, publishes a paused or in-progress one, builds a
 * dangerous-download prompt, or completes the download. Updates the ongoing list refuses are put
 * back, and the runnable reposts itself every 500 ms until a pass changes nothing. Any other
 * classId drains the pending-removal set through the browser download manager.
 */
package com.yandex.browser.downloader

import J.N
import android.app.Application
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.text.TextUtils
import androidx.collection.SparseArrayCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Consumer
import com.galraro.time.wrap
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.lib.BooksLib
import com.yandex.browser.books.lib.TryAddBookBlock
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.utils.FirstFlowBlock
import com.yandex.chatlist.assertNotNull
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import jason.statham.core.Cursor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.json.utils.sProvider
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.components.browser_ui.notifications.NotificationMetadata
import org.chromium.components.browser_ui.notifications.NotificationWrapper
import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge
import org.json.JSONException
import org.threeten.bp.zone.ZoneRulesApp as ZoneRules
import yads.`mx$$ExternalSyntheticLambda0`
import java.io.File

/**
 * Runnable whose job is chosen by classId: 0 flushes the controller's pending updates, and any
 * other value flushes its pending removals. All state it reads and writes lives on the controller,
 * so this runnable carries none of its own.
 */
class NotificationRunnable(val controller: DownloadNotificationsController, val classId: Int) :
    Runnable {

    /**
     * In the update branch, the controller's mUpdateRunnable is cleared only when a pass neither
     * handled an update nor changed the map size. In every other case the runnable posts itself
     * again, which is how deferred updates get retried.
     */
    override fun run() {
        when (classId) {
            0 -> {
                val controller = this.controller
                val appContext = controller.mApplicationContext
                val nm = controller.mDownloadNotificationsViewController
                val cache = controller.mNotificationsStorage
                val pendingUpdates = controller.mPendingUpdates
                // The size is taken before the map is cleared so that, at the end of the pass, it
                // can be compared with the number of entries that were put back.
                val nPending = pendingUpdates.size
                var nCompleted = 0
                if (!pendingUpdates.isEmpty()) {
                    // Entries are iterated over a copy because the map is cleared right away and
                    // may be refilled at the bottom of this loop with updates that have to wait.
                    val pending = HashSet(pendingUpdates.entries)
                    pendingUpdates.clear()
                    for (entry in pending) {
                        val guid = entry.key
                        val pendingDownload = entry.value
                        val filter = controller.mDuplicateNotificationFilter
                        val ongoingDownloadsList = controller.mOngoingDownloadsList
                        // Updates that cannot be shown yet are put back into the pending map.
                        var handled = true
                        // A null value in the map means the download should lose its notification.
                        // The cached entry gives the notification id to cancel, and the guid
                        // leaves the duplicate filter so a later indeterminate update for it is
                        // shown again. This case counts as handled.
                        if (pendingDownload == null) {
                            val info = cache[guid]
                            if (info != null) {
                                nm.cancel(info.mNotificationId)
                                cache.remove(info.mDownloadGuid)
                            }

                            // Remove the download from the duplicate filter set.
                            (filter.guids as HashSet<String>).remove(guid)
                        } else {
                            val downloadGuid = pendingDownload.mDownloadGuid
                            val filePath = pendingDownload.mFilePath
                            val mimeType = pendingDownload.mMimeType
                            val isOffTheRecord = pendingDownload.mIsOffTheRecord
                            val fileName = pendingDownload.mFileName
                            val isPaused = pendingDownload.mIsPaused
                            val state = pendingDownload.mState
                            val filterGuids = filter.guids as HashSet<String>

                            // Repeated indeterminate progress updates of the same download are
                            // dropped.
                            val discardNotification: Boolean
                            // Only a download in state 0 with mPercentCompleted of -1 goes through
                            // the filter. Example: the first such update adds the guid and is
                            // shown, and a second one finds the guid already present, so add
                            // returns false and it is dropped. An update at 40% removes the guid,
                            // so the next -1 update is shown again. Dropped updates still count as
                            // handled.
                            if (state == 0 && -1 == pendingDownload.mPercentCompleted) {
                                discardNotification = !filterGuids.add(downloadGuid)
                            } else {
                                filterGuids.remove(downloadGuid)
                                discardNotification = false
                            }

                            if (!discardNotification) {
                                // Report the start of a download that is not ongoing yet.
                                if (!ongoingDownloadsList.mOngoingDownloads.contains(guid) && !isPaused) {
                                    // In off-the-record downloads the file name is replaced by
                                    // "incognito" in the event. This check runs before the state
                                    // switch, so it applies to every state, not only state 0.
                                    val reportProperties: MutableMap<String, String?> = HashMap(2)
                                    reportProperties["guid"] = downloadGuid
                                    reportProperties["file"] =
                                        (if (isOffTheRecord) "incognito" else fileName)

                                    YandexBrowserReportManager.sExperimentsWrapper
                                    ReportManager.getReporter("main")
                                        .logEvent("download started", reportProperties)
                                }

                                when (state) {
                                    // A paused download leaves the ongoing list and gets a paused
                                    // notification, built the same way as in state 3. The entry is
                                    // repaired before the lookup so that the lookup sees the
                                    // repaired data, and it is created when missing.
                                    0 -> if (isPaused) {
                                        ongoingDownloadsList.onDownloadEnds(guid)
                                        cache.repairEntryIfNeeded(pendingDownload)
                                        var info = cache[downloadGuid]
                                        if (info == null) {
                                            info = cache.create(pendingDownload)
                                        }
                                        controller.publishPausedNotification(
                                            info,
                                            NotificationState.create(1, info, pendingDownload)
                                        )
                                    } else if (pendingDownload.mIsDangerous) {
                                        // When the ongoing list does not accept the guid, the
                                        // update is not shown and is put back into the pending map
                                        // for the next pass, 500 ms later.
                                        if (!ongoingDownloadsList.onDownloadInProgress(guid)) {
                                            handled = false
                                        } else {
                                            cache.repairEntryIfNeeded(pendingDownload)
                                            val info = cache[downloadGuid]
                                            val data = if (info == null) {
                                                cache.create(pendingDownload)
                                            } else {
                                                // An existing entry goes through migrateIfNeeded,
                                                // and the returned object is the one that gets
                                                // modified and saved.
                                                controller.migrateIfNeeded(info)
                                            }
                                            data.mIsPaused = false
                                            val dangerType = pendingDownload.mDangerType
                                            data.mDangerType = dangerType
                                            try {
                                                // The danger type is written into the entry's JSON
                                                // as well as its field, so that it is stored by the
                                                // save call below.
                                                data.mJSONObject.put("danger_type", dangerType)
                                            } catch (e: JSONException) {
                                                `mx$$ExternalSyntheticLambda0`.m(e)
                                                return
                                            }
                                            cache.save(data.mDownloadGuid, data)
                                            val safeNotificationId = data.mNotificationId

                                            // Tap on notification.
                                            val state = NotificationState.create(4, data, pendingDownload)
                                            // Each of the three pending intents is built from the
                                            // same NotificationState and notification id, with a
                                            // different action string, so the service can tell
                                            // cancel, validate and dismiss apart.
                                            val cancelIntent = DownloadNotificationsService.getPendingIntent(
                                                appContext, safeNotificationId,
                                                state, "com.yandex.browser.downloader.DANGEROUS_DOWNLOAD_CANCEL"
                                            )
                                            val validateIntent =
                                                DownloadNotificationsService.getPendingIntent(
                                                    appContext, safeNotificationId,
                                                    state, "com.yandex.browser.downloader.DOWNLOAD_VALIDATE"
                                                )
                                            // The activity intent carries the file name and the
                                            // save and cancel PendingIntents as extras. Tapping
                                            // the notification therefore opens a screen that can
                                            // fire the same actions as the notification buttons.
                                            val downloadIntent =
                                                Intent(appContext, UnsafeApkActivity::class.java)
                                            downloadIntent.setFlags(
                                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                            )
                                            downloadIntent.putExtra("title", fileName)
                                            downloadIntent.putExtra("save", validateIntent.text as PendingIntent)
                                            downloadIntent.putExtra("cancel", cancelIntent.text as PendingIntent)
                                            val contentIntent = Cursor.getActivity(
                                                appContext, safeNotificationId,
                                                downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT, false
                                            )
                                            val deleteIntent = DownloadNotificationsService.getPendingIntent(
                                                appContext, safeNotificationId,
                                                state, "com.yandex.browser.downloader.DOWNLOAD_DISMISS"
                                            )
                                            // The variable named title holds the Resources of the
                                            // view controller's callbacks, cast to Application.
                                            // Every string below is read from it.
                                            val title =
                                                (controller.mDownloadNotificationsViewController.callbacks as Application)
                                                    .resources
                                            val message =
                                                title.getString(
                                                    R.string.bro_download_manager_download_unsafe_apk_title
                                                )
                                            val detail = title.getString(
                                                R.string.bro_download_manager_download_apk_text,
                                                fileName
                                            )
                                            val wrapperBuilder =
                                                ZoneRules.createNotificationWrapperBuilder(
                                                    "downloads",
                                                    NotificationMetadata(0, null, safeNotificationId)
                                                )
                                            val origin = wrapperBuilder.origin as NotificationCompat.Builder
                                            wrapperBuilder.setSmallIcon(R.drawable.bro_ic_sys_download)
                                            wrapperBuilder.setContentTitle(message)
                                            origin.setContentText(detail)
                                            wrapperBuilder.setDeleteIntent(deleteIntent)
                                            // Maximum priority raises the alert. Secret visibility
                                            // keeps the notification off the lock screen, and
                                            // setOngoing below stops the user from swiping it
                                            // away.
                                            origin.setPriority(NotificationCompat.PRIORITY_MAX)
                                            origin.setVisibility(NotificationCompat.VISIBILITY_SECRET)
                                            origin.setTicker(
                                                title.getString
                                                    (
                                                    R.string.bro_download_manager_download_unsafe_apk_title
                                                )
                                            )
                                            wrapperBuilder.setOngoing(true)
                                            AssertionDialog.addGroupIfNeeded(
                                                wrapperBuilder
                                            )
                                            wrapperBuilder.setContentIntent(contentIntent)
                                            wrapperBuilder.addAction(
                                                R.drawable.ic_delete,
                                                title.getString(
                                                    R.string.bro_download_manager_download_unsafe_delete
                                                ), cancelIntent,
                                                2
                                            )
                                            wrapperBuilder.addAction(
                                                R.drawable.ic_save,
                                                title.getString(
                                                    R.string.bro_download_manager_download_unsafe_save
                                                ), validateIntent,
                                                1
                                            )

                                            // The BigTextStyle is attached to the compat builder,
                                            // so style.build() builds the whole notification with
                                            // the long detail text expanded.
                                            val style = NotificationCompat.BigTextStyle()
                                            style.setBuilder(origin)
                                            style.bigText(detail)
                                            val notification = style.build()
                                            // The wrapper is stored in the viewHolder under its id
                                            // before notify, so the view controller can find the
                                            // posted notification by that id.
                                            val wrapper: NotificationWrapper = NotificationWrapper(
                                                notification,
                                                wrapperBuilder.plugins
                                            )
                                            (controller.mDownloadNotificationsViewController.viewHolder
                                                    as SparseArrayCompat<NotificationWrapper>).put(
                                                safeNotificationId, wrapper
                                            )
                                            controller.mDownloadNotificationsViewController.notificationManager
                                                .notify(wrapper)
                                        }
                                    } else if (!ongoingDownloadsList.onDownloadInProgress(guid)) {
                                        handled = false
                                    } else {
                                        // For a running download that is not dangerous, the entry
                                        // is repaired, then loaded or created, and the percentage
                                        // and start time are passed on for the progress
                                        // notification.
                                        cache.repairEntryIfNeeded(pendingDownload)
                                        var info = cache[downloadGuid]
                                        if (info == null) {
                                            info = cache.create(pendingDownload)
                                        }
                                        val notification: NotificationState =
                                            NotificationState.create(0, info, pendingDownload)
                                        controller.publishInProgressNotification(
                                            info,
                                            pendingDownload.mPercentCompleted,
                                            pendingDownload.mStartTimestamp,
                                            notification
                                        )
                                    }

                                    1 -> {
                                        // The download leaves the ongoing list first. The cached
                                        // entry is read now, before it is removed near the end of
                                        // this branch, so the asynchronous book callback below
                                        // still receives it.
                                        ongoingDownloadsList.onDownloadEnds(guid)
                                        val promise = controller.mBooksLibBridge
                                        // An empty or null MIME type becomes "application/unknown"
                                        // for DownloadManager. The media scan at the end still
                                        // uses the raw mimeType.
                                        val type =
                                            if (TextUtils.isEmpty(mimeType)) "application/unknown" else mimeType
                                        val fileName1 = pendingDownload.mFileName
                                        val tabUrl = pendingDownload.mTabUrl
                                        val sourceUrl = pendingDownload.mUrl
                                        val sizeBytes = pendingDownload.mBytesReceived
                                        val info = cache[downloadGuid]
                                        // When the app's notifications are disabled, isSilent is
                                        // true. It is passed as the showNotification argument of
                                        // addCompletedDownload, so the system shows its own
                                        // completion notice in that case.
                                        val isSilent =
                                            !NotificationManagerCompat.from(appContext)
                                                .areNotificationsEnabled()
                                        val path = pendingDownload.mFilePath

                                        // Register the download with DownloadManager on a worker thread.
                                        YaExecutor.PARALLEL_EXECUTOR.submit(
                                            Runnable {
                                                // A RuntimeException from the system DownloadManager
                                                // is swallowed, so a failure to register the file
                                                // does not stop the rest of completion.
                                                try {
                                                    val downloadManager =
                                                        controller.mApplicationContext.getSystemService(
                                                            Context.DOWNLOAD_SERVICE
                                                        ) as DownloadManager
                                                    downloadManager.addCompletedDownload(
                                                        fileName1,
                                                        fileName1,
                                                        true,
                                                        type,
                                                        path,
                                                        sizeBytes,
                                                        isSilent
                                                    )
                                                } catch (ignored: RuntimeException) {
                                                }
                                            })

                                        val notificationId: Int
                                        if (info == null) {
                                            // A new id is taken from the 100000000..999999999 range.
                                            notificationId = cache.lac
                                            cache.lac =
                                                if (notificationId == 999999999) 100000000 else notificationId + 1
                                        } else {
                                            notificationId = info.mNotificationId
                                        }
                                        // When the books bridge is present, the completion UI and
                                        // notification wait for the book check to finish.
                                        // Otherwise they are shown right away with no book.
                                        if (promise.isPresent) {
                                            val bridge: BooksLibBridge =
                                                promise.get() as BooksLibBridge
                                            val consumer =
                                                wrap(Consumer<BooksLib.BookInfo?> { book ->
                                                    controller.showDownloadCompletedUi(
                                                        book,
                                                        pendingDownload
                                                    )
                                                    // The notification receives the id chosen above and
                                                    // the entry captured earlier. This callback can run
                                                    // after the entry has been removed from the cache by
                                                    // the code below.
                                                    controller.publishDownloadCompleteNotification(
                                                        book,
                                                        pendingDownload, isSilent, notificationId, info
                                                    )
                                                    // Delete the downloaded book file if the book
                                                    // reader feature asks for it.
                                                    if (book != null && ConfigCore.getParam(
                                                            Features.BOOK_READER,
                                                            "delete_downloaded_file", false
                                                        )
                                                    ) {
                                                        // The aggregator bridge is created lazily and kept
                                                        // in sProvider for later calls. The native call is
                                                        // skipped when the bridge's native handle is 0.
                                                        if (sProvider == null) {
                                                            sProvider = N.Ml3x2KBq() as OfflineContentAggregatorBridge
                                                        }
                                                        val provider = sProvider!!
                                                        val callback =
                                                            `Promise$$ExternalSyntheticLambda1`(6, pendingDownload, provider)
                                                        val nativeBridge = provider.mNativeOfflineContentAggregatorBridge
                                                        if (nativeBridge != 0L) {
                                                            N.MWgZa2II(nativeBridge, callback)
                                                        }
                                                    }
                                                })
                                            val bookFile =
                                                File(filePath).name
                                            val block = TryAddBookBlock(
                                                filePath, null,
                                                0
                                            )
                                            val component = RootComponent.getInstance()
                                            // The book check runs as a coroutine on the books main
                                            // dispatcher. It is given the downloaded file's path
                                            // and bare file name, and it reports to the consumer
                                            // built above.
                                            GlobalScope.launch(
                                                context = component
                                                    .cacheBooksCoroutineDispatchers().main, block = FirstFlowBlock(
                                                    block,
                                                    component, consumer,
                                                    bookFile, null, 1
                                                )
                                            )
                                        } else {
                                            // Without the books bridge, both calls run at once
                                            // with a null book, so no file deletion is tried.
                                            controller.showDownloadCompletedUi(null, pendingDownload)
                                            controller.publishDownloadCompleteNotification(
                                                null,
                                                pendingDownload, isSilent, notificationId, info
                                            )
                                        }
                                        // The verdict is computed from the pending download and
                                        // the cached entry. A verdict of 2 leaves the vtresult key
                                        // out of the event. Any other value is stored as the
                                        // string that getVerdictValue gives for it.
                                        val verdict = DownloadNotificationsController.getOrCreateVerdict(
                                            pendingDownload,
                                            info
                                        )

                                        // The file name, page URL and download URL are each
                                        // replaced by "incognito" for off-the-record downloads.
                                        // The size is sent as the byte count received, turned into
                                        // a string.
                                        val reportProperties: MutableMap<String, String?> = HashMap(6)
                                        reportProperties["guid"] = downloadGuid
                                        reportProperties["file"] =
                                            (if (isOffTheRecord) "incognito" else fileName1)
                                        reportProperties["url"] =
                                            if (isOffTheRecord) "incognito" else tabUrl
                                        reportProperties["download url"] =
                                            (if (isOffTheRecord) "incognito" else sourceUrl)
                                        reportProperties["size"] = sizeBytes.toString()
                                        if (verdict != 2) {
                                            reportProperties["vtresult"] =
                                                CommonInitPreferences.getVerdictValue(
                                                    verdict
                                                )
                                        }

                                        YandexBrowserReportManager.sExperimentsWrapper
                                        ReportManager.getReporter("main")
                                            .logEvent("download completed", reportProperties)

                                        // The cache entry is dropped only when one existed. A
                                        // completed download that never had an entry leaves
                                        // nothing behind, since it got a fresh id from the counter
                                        // above.
                                        if (info != null) {
                                            cache.remove(info.mDownloadGuid)
                                        }
                                        // The finished file is handed to the media scanner so that
                                        // media apps can see it. No completion callback is given.
                                        MediaScannerConnection.scanFile(
                                            appContext, arrayOf(filePath),
                                            arrayOf(mimeType), null
                                        )
                                    }

                                    2 -> {
                                        // This state ends the download and cancels its
                                        // notification by the cached id. It also clears the guid
                                        // from the duplicate filter, just like the null-value case
                                        // at the top of the loop.
                                        ongoingDownloadsList.onDownloadEnds(guid)
                                        val b = cache[guid]
                                        if (b != null) {
                                            nm.cancel(b.mNotificationId)
                                            cache.remove(b.mDownloadGuid)
                                        }

                                        // Remove the download from the duplicate filter set.
                                        (filter.guids as HashSet<String>).remove(guid)
                                    }

                                    3 -> {
                                        // This state is handled exactly like a paused download in
                                        // state 0: it leaves the ongoing list and gets a paused
                                        // notification.
                                        ongoingDownloadsList.onDownloadEnds(guid)
                                        cache.repairEntryIfNeeded(pendingDownload)
                                        var info = cache[downloadGuid]
                                        if (info == null) {
                                            info = cache.create(pendingDownload)
                                        }
                                        controller.publishPausedNotification(
                                            info,
                                            NotificationState.create(1, info, pendingDownload)
                                        )
                                    }
                                }
                            }
                        }
                        // Every entry counts as handled unless it was deferred. That includes
                        // dropped duplicates and states that have no branch. Deferred entries go
                        // back under their original key with the same value.
                        if (handled) {
                            nCompleted++
                        } else {
                            pendingUpdates[guid] = pendingDownload
                        }
                    }
                }
                // Example: with 2 updates pending and both deferred, nCompleted is 0 and the map
                // size is back to 2, so the runnable stops. When at least one was handled, it
                // reposts, and the next pass over an empty map ends the loop.
                if (nCompleted == 0 && nPending == pendingUpdates.size) {
                    controller.mUpdateRunnable = null
                } else {
                    controller.mHandler.postDelayed(this, 500L)
                }
            }
            else -> {
                // Each queued guid is removed through the browser download manager, which is
                // asserted to be non-null before every call.
                val iter: MutableIterator<*> = controller.mPendingRemovals.iterator()
                while (iter.hasNext()) {
                    val guid = iter.next() as String
                    assertNotNull(controller.mBrowserDownloadManager, "Illegal state")
                    controller.mBrowserDownloadManager!!
                        .removeDownload(guid)
                }
                // The set is cleared only after the loop, so removeDownload is never called while
                // the set is being changed by this runnable. The runnable reference is cleared so
                // the controller knows no removal pass is pending.
                controller.mPendingRemovals.clear()
                controller.mRemoveRunnable = null
            }
        }
    }
}
