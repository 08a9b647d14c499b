/*
 * Keeps the system notifications for browser downloads in step with download state. Each download
 * has a NotificationInfo record in a store backed by the "downloads" preferences, and that record
 * holds a notification id in the 100000000..999999999 range. Changes are queued in mPendingUpdates
 * and applied later on the main-thread handler by a NotificationRunnable with class 0, and
 * scheduleUpdate posts that runnable only when none is already pending. Each publish method
 * migrates a lower id when it has to, builds the notification, puts the wrapper into the view
 * controller's viewHolder under its id and then calls notify. ApplicationVisibleListener restarts
 * the queued work when the app becomes visible again.
 */
package com.yandex.browser.downloader


import org.chromium.base.`ApplicationStatus$ApplicationStateListener`
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.collection.SparseArrayCompat
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.books.lib.BooksLib
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.atLeastV
import com.yandex.browser.download.manager.ui.internal.PdfDownloadFileOpener
import com.yandex.browser.pdf.PdfViewerUrlHelper
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.books.DownloadedBooksNotifier
import com.yandex.browser.tabs.books.infobar.BookReaderInfobar
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarCallback
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController
import com.yandex.browser.utils.makeViewIntent
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import jason.statham.core.Cursor
import org.chromium.base.ApplicationStatus
import org.chromium.chrome.browser.download.DownloadModel
import org.chromium.chrome.browser.download.DownloadNotificationsManager
import org.chromium.components.browser_ui.notifications.NotificationWrapper
import org.chromium.components.infobars.InfoBar
import ru.yandex.searchlib.search.Cell

/**
 * The constructor only wires dependencies. mBooksLibBridge and mDownloadedBooksNotifier are
 * Optionals: the first decides in NotificationRunnable whether a finished download is checked for
 * a book, and the second is read only when a book was found.
 */
class DownloadNotificationsController(
    val mApplicationContext: Application,
    val mOngoingDownloadsList: OngoingDownloadsList,
    val mDownloadNotificationsViewController: AssertionDialog,
    val mDownloadReporter: CommonInitPreferences,
    val mBooksLibBridge: Optional<*>,
    val mDownloadedBooksNotifier: Optional<*>
) {
    var mDownloadsRestored = false
    /**
     * This is nullable. onNotificationCancelledInternal skips it when it is null, but the removal
     * runnable asserts that it is set.
     */
    var mBrowserDownloadManager: DownloadNotificationsManager? = null

    /**
     * Both runnable classes are posted to this main-looper handler, so draining happens on the
     * main thread.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Maps a guid to the latest model queued for it. A null value asks the drain to remove that
     * download's notification and stored record. A second put for the same guid before a drain
     * replaces the first, so only the newest state is shown.
     */
    val mPendingUpdates = HashMap<String, DownloadModel?>()
    val mPendingRemovals = HashSet<String>()
    val mPendingResume = HashSet<String>()
    val mPendingValidate = HashSet<String>()
    /**
     * This is non-null while an update drain is posted or reposted. scheduleUpdate uses it as a
     * guard, and the runnable sets it back to null once a pass makes no progress.
     */
    var mUpdateRunnable: NotificationRunnable? = null
    var mRemoveRunnable: NotificationRunnable? = null
    /**
     * The getter below runs once, here, during construction. It can rely on mApplicationContext
     * because constructor properties are assigned before the body's initializers run.
     */
    val mNotificationsStorage: Cell = notificationsStorage
    /**
     * NotificationRunnable uses its guids set to drop repeated indeterminate progress updates for
     * the same download.
     */
    val mDuplicateNotificationFilter: DuplicateNotificationFilter =
        DuplicateNotificationFilter()

    /**
     * Visibility is sampled once when the listener is created, and after that it changes only
     * through onApplicationStateChange.
     */
    val mApplicationVisibleListener: ApplicationVisibleListener =
        ApplicationVisibleListener(this)

    private val notificationsStorage: Cell
        get() {
            val prefs = mApplicationContext.getSharedPreferences("downloads", Context.MODE_PRIVATE)
            val notificationsStorage = Cell(prefs)
            val nm = mApplicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            var notifications: Array<StatusBarNotification>
            try {
                // When notifications are disabled, the active list is treated as empty, so no id
                // is taken from the system.
                notifications = if (!nm.areNotificationsEnabled()) {
                    arrayOf()
                } else {
                    nm.activeNotifications
                }
            } catch (t: RuntimeException) {
                // Only SecurityException and NullPointerException from the system call fall back
                // to an empty list. Any other RuntimeException is rethrown.
                if (t !is SecurityException && t !is NullPointerException) throw t
                notifications = arrayOf()
            }
            // Highest id of the active notifications in the 100000000..999999999 range.
            var lac = -1
            for (sbn in notifications) {
                val id = sbn.id
                // Example: with active ids 42, 100000007 and 100000003, lac ends at 100000007. If
                // no active id is in range, lac stays -1.
                if (id >= 100000000 && id <= 999999999 && id > lac) {
                    lac = id
                }
            }
            notificationsStorage.cellId = lac
            return notificationsStorage
        }

    /**
     * Each off-the-record entry goes through the full cancel path, which removes its notification
     * and its stored record and calls removeDownload.
     */
    fun clearOffTheRecordDownloads() {
        // The values are copied first because onNotificationCancelledInternal removes entries from
        // the same store while the loop runs.
        val notificationInfos: List<NotificationInfo> =
            ArrayList(mNotificationsStorage.parsedNotifications.values)
        for (info in notificationInfos) {
            if (info.mOffTheRecord) {
                onNotificationCancelledInternal(info.mDownloadGuid)
            }
        }
    }

    /**
     * Returns the info unchanged when its id is already at least 100000000. Otherwise it cancels
     * the old tagged notification and drops it from viewHolder. It then returns a fresh
     * NotificationInfo that carries over only the file name, guid, off-the-record flag and paused
     * flag. The old stored entry is removed and the new one is not saved here.
     * publishPausedNotification and the dangerous-download branch of NotificationRunnable save it
     * themselves.
     */
    fun migrateIfNeeded(info: NotificationInfo): NotificationInfo {
        val id = info.mNotificationId
        if (id >= 100000000) {
            return info
        }

        mDownloadNotificationsViewController.notificationManager
            .cancel(id, "Ya:DownloadNotificationsController")
        (mDownloadNotificationsViewController.viewHolder as SparseArrayCompat<*>).remove(id)

        // The notification gets a new id in the 100000000..999999999 range.
        val fileName = info.mFileName
        val guid = info.mDownloadGuid
        val newId = mNotificationsStorage.lac
        // The new id is the current lac, and lac moves forward with wraparound. Example: lac
        // 100000005 gives id 100000005 and lac 100000006. Lac 999999999 gives id 999999999, and
        // lac restarts at 100000000.
        mNotificationsStorage.lac = if (newId != 999999999) newId + 1 else 100000000
        val newInfo = NotificationInfo(newId, guid, fileName, info.mOffTheRecord)
        newInfo.mIsPaused = info.mIsPaused
        mNotificationsStorage.remove(guid)
        return newInfo
    }

    /**
     * The pending entries for the guid are cleared first so that a drain which is already queued
     * cannot re-publish the notification that is being cancelled. mPendingRemovals is not touched
     * here.
     */
    fun onNotificationCancelledInternal(guid: String?) {
        mPendingUpdates.remove(guid)
        mPendingResume.remove(guid)
        mPendingValidate.remove(guid)
        mOngoingDownloadsList.onDownloadEnds(guid)
        val nm = mNotificationsStorage

        // delete the file from notification storage
        val info = nm[guid]
        if (info != null) {
            val notificationId = info.mNotificationId
            mDownloadNotificationsViewController.cancel(notificationId)
            nm.remove(info.mDownloadGuid)
        }

        // inform downloader that download was cancelled.
        if (mBrowserDownloadManager != null) {
            mBrowserDownloadManager!!.removeDownload(guid)
        }
    }

    /**
     * When isSilent is true, any notification already shown under notificationId is cancelled and
     * nothing new is posted. NotificationRunnable sets isSilent when app notifications are
     * disabled.
     */
    fun publishDownloadCompleteNotification(
        book: BooksLib.BookInfo?, model: DownloadModel,
        isSilent: Boolean, notificationId: Int, info: NotificationInfo?
    ) {
        val filePath = model.mFilePath
        if (isSilent) {
            mDownloadNotificationsViewController.cancel(notificationId)
            return
        }

        // tap on notification
        val state: NotificationState = NotificationState.create(3, info, model)
        val mimeType = model.mMimeType
        var completedIntent = makeViewIntent(mApplicationContext, filePath, mimeType)
        // Order of precedence for the tap target: a book opens in the book reader, a PDF on
        // atLeastV opens in the built-in PDF viewer, and anything else uses the generic view intent.
        if (book != null) {
            completedIntent = BooksUrlHelper.makeIntent(
                mApplicationContext, "download notification", book.id, null
            )
        } else if (atLeastV() &&
            PdfDownloadFileOpener.mimeTypes.contains(mimeType)
        ) {
            completedIntent = PdfViewerUrlHelper.makeIntent(mApplicationContext, filePath, null)
        }
        // The request code is notificationId, so each download gets its own one-shot PendingIntent
        // rather than one that overwrites another download's.
        val contentIntent = Cursor.getActivity(
            mApplicationContext, notificationId,
            completedIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT, false
        )

        val fileName = model.mFileName
        val deleteIntent = DownloadNotificationsService.getPendingIntent(
            mApplicationContext, notificationId,
            state, "com.yandex.browser.downloader.DOWNLOAD_DISMISS"
        )

        val title = (mDownloadNotificationsViewController.callbacks as Application).resources
            .getString(R.string.bro_download_manager_downloading_completed)
        // Ids below 100000000 (old ones reused by NotificationRunnable without migration) are
        // posted with the tag string as the channel argument. Newer ids pass null.
        val channelId = if (notificationId < 100000000) "Ya:DownloadNotificationsController" else null

        val wrapperBuilder = mDownloadNotificationsViewController.makeNotificationBuilder(
            fileName, null, channelId, notificationId
        )
        val origin = wrapperBuilder.origin as NotificationCompat.Builder

        wrapperBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
        origin.setContentText(title)
        origin.setAutoCancel(true)
        wrapperBuilder.setDeleteIntent(deleteIntent)
        AssertionDialog.addGroupIfNeeded(wrapperBuilder)
        // When this flag is on, tapping opens the download manager and the view intent built above
        // goes unused. When it is off, tapping opens the file, book or PDF.
        if (ConfigCore.getParam(
                Features.DOWNLOAD_MANAGER, "open_from_completed_notification", false
            )
        ) {
            mDownloadNotificationsViewController.appendContentIntentForDownloadManager(
                notificationId, wrapperBuilder
            )
        } else {
            wrapperBuilder.setContentIntent(contentIntent)
        }

        // The wrapper is recorded in viewHolder under its id before notify, so later cancels and
        // migrations by id can find it.
        val wrapper = wrapperBuilder.buildNotificationWrapper()
        (mDownloadNotificationsViewController.viewHolder as SparseArrayCompat<NotificationWrapper>)
            .put(notificationId, wrapper)
        mDownloadNotificationsViewController.notificationManager
            .notify(wrapper)
    }

    /**
     * progress is a percentage out of 100, and -1 shows an indeterminate bar. The migrated info is
     * used for the id but is not saved here. The actions are pause (slot 1) and cancel (slot 2).
     */
    fun publishInProgressNotification(
        info: NotificationInfo, progress: Int, startTime: Long,
        state: NotificationState
    ) {
        // Clearing the flag first means a later publishPausedNotification for the same info will
        // not stop at its early return.
        info.mIsPaused = false

        val safeInfo = migrateIfNeeded(info)
        val notificationId = safeInfo.mNotificationId
        val downloadedSizeBytes = state.mSize
        val totalSizeBytes = state.mTotalSize
        val context = mApplicationContext

        val pauseIntent = DownloadNotificationsService.getPendingIntent(
            context, notificationId,
            state, "com.yandex.browser.downloader.DOWNLOAD_PAUSE"
        )
        val cancelIntent = DownloadNotificationsService.getPendingIntent(
            context, notificationId,
            state, "com.yandex.browser.downloader.DOWNLOAD_CANCEL"
        )

        val fileName = safeInfo.mFileName
        val title = (mDownloadNotificationsViewController.callbacks as Application).resources
        val isIndeterminate = progress == -1
        val wrapperBuilder = mDownloadNotificationsViewController.makeNotificationBuilder(
            fileName, cancelIntent, null, notificationId
        )
        val origin = wrapperBuilder.origin as NotificationCompat.Builder
        wrapperBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
        origin.setProgress(100, progress, isIndeterminate)
        wrapperBuilder.setOngoing(true)
        AssertionDialog.addGroupIfNeeded(wrapperBuilder)
        mDownloadNotificationsViewController.appendContentIntentForDownloadManager(
            notificationId, wrapperBuilder
        )
        mDownloadNotificationsViewController.appendDownloadedSizeText(
            wrapperBuilder, downloadedSizeBytes,
            totalSizeBytes
        )
        wrapperBuilder.addAction(
            android.R.drawable.ic_media_pause,
            title.getString(R.string.bro_download_manager_download_pause), pauseIntent,
            1
        )
        wrapperBuilder.addAction(
            R.drawable.ic_media_stop,
            title.getString(R.string.bro_download_manager_download_cancel), cancelIntent,
            2
        )
        // A startTime of 0 leaves the builder's default timestamp in place.
        if (startTime != 0L) {
            origin.setWhen(startTime)
        }

        val wrapper = wrapperBuilder.buildNotificationWrapper()
        (mDownloadNotificationsViewController.viewHolder as SparseArrayCompat<NotificationWrapper>)
            .put(notificationId, wrapper)
        mDownloadNotificationsViewController.notificationManager
            .notify(wrapper)
    }

    /**
     * Returns at once when the info is already paused, so repeated paused updates do not rebuild
     * the notification. The flag is set before migration so that the migrated copy inherits it,
     * and that copy is saved under its guid.
     */
    fun publishPausedNotification(info: NotificationInfo, state: NotificationState) {
        if (info.mIsPaused) {
            return
        }

        info.mIsPaused = true

        var safeInfo: NotificationInfo? = migrateIfNeeded(info)
        val notificationId = safeInfo!!.mNotificationId
        mNotificationsStorage.save(safeInfo.mDownloadGuid, safeInfo)

        val fileName = safeInfo.mFileName
        val downloadedSizeBytes = state.mSize
        val totalSizeBytes = state.mTotalSize
        val context = mApplicationContext

        val resumeIntent = DownloadNotificationsService.getPendingIntent(
            context, notificationId,
            state, "com.yandex.browser.downloader.DOWNLOAD_RESUME"
        )
        val cancelIntent = DownloadNotificationsService.getPendingIntent(
            context, notificationId,
            state, "com.yandex.browser.downloader.DOWNLOAD_CANCEL"
        )

        val title = (mDownloadNotificationsViewController.callbacks as Application).resources
        val wrapperBuilder = mDownloadNotificationsViewController.makeNotificationBuilder(
            fileName, cancelIntent, null, notificationId
        )
        wrapperBuilder.setSmallIcon(android.R.drawable.ic_media_pause)
        wrapperBuilder.setOngoing(true)
        AssertionDialog.addGroupIfNeeded(wrapperBuilder)

        mDownloadNotificationsViewController.appendDownloadedSizeText(
            wrapperBuilder, downloadedSizeBytes,
            totalSizeBytes
        )
        mDownloadNotificationsViewController.appendContentIntentForDownloadManager(
            notificationId, wrapperBuilder
        )
        // Resume takes slot 1, where the pause action sits in the in-progress notification, and
        // cancel keeps slot 2.
        wrapperBuilder.addAction(
            android.R.drawable.ic_media_play,
            title.getString(R.string.bro_download_manager_download_resume), resumeIntent,
            1
        )
        wrapperBuilder.addAction(
            R.drawable.ic_media_stop,
            title.getString(R.string.bro_download_manager_download_cancel), cancelIntent,
            2
        )

        val wrapper = wrapperBuilder.buildNotificationWrapper()
        (mDownloadNotificationsViewController.viewHolder as SparseArrayCompat<NotificationWrapper>)
            .put(notificationId, wrapper)
        mDownloadNotificationsViewController.notificationManager
            .notify(wrapper)
    }

    /**
     * States 0-2 are reported as "in progress", 3 as "completed" and 4 as "unsafe", while any
     * other state leaves type null. For off-the-record downloads the site url is replaced by
     * "incognito", but the download url is sent as it is.
     */
    fun reportNotificationAction(action: String?, state: NotificationState) {
        var type: String? = null
        when (state.mState) {
            0, 1, 2 -> type = "in progress"

            3 -> type = "completed"
            4 -> type = "unsafe"
        }
        val siteUrl = state.mSiteUrl
        val downloadUrl = state.mDownloadUrl
        val downloadSize = state.mSize
        val verdict = state.mVerdict
        val map: MutableMap<String, String?> = HashMap()
        map["action"] = action
        map["download url"] = downloadUrl
        map["type"] = type
        map["url"] = if (state.mOffTheRecord) "incognito" else siteUrl
        map["size"] = downloadSize.toString()
        // Verdict 2 (a file that is not an apk, per getOrCreateVerdict) and verdict 0 add no
        // "vtresult" entry.
        if (verdict != 0 && verdict != 2) {
            map["vtresult"] = CommonInitPreferences.getVerdictValue(
                verdict
            )
        }
        YandexBrowserReportManager.sExperimentsWrapper
        ReportManager.getReporter("main")
            .logEvent("download notification", map)
    }

    /**
     * A second call while a drain is posted or reposting does nothing, so bursts of updates end up
     * in a single pass.
     */
    fun scheduleUpdate() {
        if (mUpdateRunnable != null) {
            return
        }

        mUpdateRunnable = NotificationRunnable(this, 0)
        mHandler.post(mUpdateRunnable!!)
    }

    /**
     * The local broadcast sets suppress_snackbar to true only when a book was found. Any toast
     * still referenced by DownloadTabDelegateImpl.sLastShownToast is cancelled first.
     */
    fun showDownloadCompletedUi(book: BooksLib.BookInfo?, model: DownloadModel) {
        // Tell the listeners that the download has completed
        val intent = Intent("com.yandex.browser.ACTION_DOWNLOAD_COMPLETED")
        intent.putExtra("suppress_snackbar", book != null)
        intent.putExtra("file_path", model.mFilePath)
        intent.putExtra("mime_type", model.mMimeType)
        LocalBroadcastManager.getInstance(mApplicationContext).sendBroadcast(intent)

        val lastToast = DownloadTabDelegateImpl.sLastShownToast
        val toast = (if (lastToast != null) lastToast.get() else null) as Toast?
        toast?.cancel()

        // For a book, each observer first has every existing BookReaderInfobar dismissed, so only
        // the newest book's infobar stays. For other files a toast is shown only when the
        // "show_snackbar" parameter is false.
        if (book != null) {
            val it: Iterator<Any?> = (mDownloadedBooksNotifier.get() as DownloadedBooksNotifier)
                .observers.iterator()
            while (it.hasNext()) {
                val callback = it.next() as BookReaderInfobarController
                val infobar = BookReaderInfobar(
                    book, callback.infoBarLayout,
                    BookReaderInfobarCallback(0, callback, book)
                )
                val container = callback.notificationsController.getInfoBarContainer()
                InfoBar.dismissAll(container, BookReaderInfobar::class.java)
                container.addInfoBar(infobar)
            }
        } else if (!ConfigCore.getParam(
                Features.DOWNLOAD_MANAGER,
                "show_snackbar",
                false
            )
        ) {
            com.yandex.browser.utils.Toast.makeText(
                mDownloadNotificationsViewController.callbacks as Application,
                R.string.bro_download_manager_download_success, 1
            ).show()
        }
    }

    /**
     * Listens for application state changes and calls scheduleUpdate when the app goes from hidden
     * to visible, so updates that were re-queued while it was hidden get another pass.
     */
    class ApplicationVisibleListener(val controller: DownloadNotificationsController) :
        `ApplicationStatus$ApplicationStateListener` {
        var mIsAppVisible = ApplicationStatus.hasVisibleActivities()

        override fun onApplicationStateChange(newState: Int) {
            // States 1 and 2 count as visible, and every other state counts as hidden. Only a
            // change in visibility acts, and only becoming visible schedules an update.
            val isVisible = newState == 2 || newState == 1
            if (isVisible == mIsAppVisible) {
                return
            }

            mIsAppVisible = isVisible
            if (mIsAppVisible) {
                controller.scheduleUpdate()
            }
        }
    }

    companion object {
        // Maps the danger type of an apk download to the verdict that is reported.
        @JvmStatic
        fun getOrCreateVerdict(model: DownloadModel, info: NotificationInfo?): Int {
            // Returns 3 when info is null and 2 for a file that is not an apk. An apk is matched
            // by its ".apk" name or by its mime type's extension. Example: "game.apk" with danger
            // type 8 gives 6, and an unlisted danger type such as 4 gives 1.
            var verdict = 3
            if (info != null) {
                val mimeTypeMap = MimeTypeMap.getSingleton()

                verdict =
                    if (model.mFileName.endsWith(".apk") || "apk" == mimeTypeMap.getExtensionFromMimeType(
                            model.mMimeType
                        )
                    ) run {
                        when (info.mDangerType) {
                            0 -> 3

                            1, 2, 3 -> 4

                            5 -> 5
                            7 -> 7
                            8 -> 6
                            else -> 1
                        }
                    } else run {
                    2
                }
            }
            return verdict
        }
    }
}
