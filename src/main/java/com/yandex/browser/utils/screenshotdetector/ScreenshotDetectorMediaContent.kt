/*
 * Watches the device's external image collection while the activity is started and tells
 * screenshot observers when a newly changed image looks like a screenshot. The content observer
 * passes each change URI to onMediaStoreImagesChanges, which checks read-storage permission,
 * queries that URI's name, relative path, date taken and id, and hands the cursor to handleCursor.
 * handleCursor turns the rows into Image values, keeps the newest by date taken, drops it if it
 * equals the last one reported, and reports it only if one of its path columns contains "screen".
 * Without permission, observers get onPermissionNotGranted instead. Registration happens at
 * construction and is then switched by activity start and stop, with isObserving keeping register
 * and unregister calls paired.
 */
package com.yandex.browser.utils.screenshotdetector

import android.app.Activity
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.report.ScreenshotReportObserver
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetectorMediaContentKt.READ_STORAGE_PERMISSION
import com.yandex.ioc.ActivityStartStop
import java.util.Locale

internal class ScreenshotDetectorMediaContent(
    activity: YandexBrowserMainActivity,
    impl: ActivityHandlerImpl,
    dispatcher: ActivityCallbackDispatcher,
    private val observable: ObservableDelegate<ScreenshotReportObserver>,
) : ScreenshotDetector, Observable<Any> by (observable as Observable<Any>) {
    private val activity: Activity = activity
    private var lastScreenshot: Image? = null
    private val mediaContentObserver = object : ContentObserver(impl.mHandler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // A change with no URI is ignored, since there is nothing to query.
            onMediaStoreImagesChanges(uri ?: return)
        }
    }
    private val pathProjection: Array<String>
    private val baseObservingUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * True exactly while mediaContentObserver is registered, so repeated start or stop callbacks
     * do not register twice or unregister an observer that is not registered.
     */
    private var isObserving: Boolean = false

    init {
        pathProjection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.RELATIVE_PATH,
        )
        dispatcher.addListener(object : ActivityStartStop {
            override fun onActivityStart() = startObserving()
            override fun onActivityStop() = stopObserving()
        })
        // Observing begins at construction rather than waiting for onActivityStart, and setting
        // the flag makes the next start callback a no-op.
        if (!isObserving) {
            this.activity.contentResolver.registerContentObserver(
                this.baseObservingUri,
                true,
                mediaContentObserver,
            )
            isObserving = true
        }
    }

    private fun startObserving() {
        if (!isObserving) {
            activity.contentResolver.registerContentObserver(baseObservingUri, true, mediaContentObserver)
            isObserving = true
        }
    }

    private fun stopObserving() {
        if (isObserving) {
            activity.contentResolver.unregisterContentObserver(mediaContentObserver)
            isObserving = false
        }
    }

    private fun onMediaStoreImagesChanges(uri: Uri) {
        if (ContextCompat.checkSelfPermission(activity, READ_STORAGE_PERMISSION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Image reads DATE_TAKEN and _ID by column name, so both must be in the projection
            // along with the path columns.
            val projection = pathProjection +
                MediaStore.Images.ImageColumns.DATE_TAKEN +
                MediaStore.Images.ImageColumns._ID
            activity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                handleCursor(cursor)
            }
            // Returning here keeps the permission callback only for the denied case.
            return
        }
        observable.observers.forEach { listener ->
            listener.onPermissionNotGranted()
        }
    }

    inner class Image(
        uri: Uri,
        cursor: Cursor,
    ) {
        /**
         * Holds the DISPLAY_NAME and RELATIVE_PATH values, in that order.
         */
        val path = pathProjection.map {
            cursor.getString(cursor.getColumnIndex(it))
        }
        val date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN))

        /**
         * Built from the base collection URI plus the row id, for example base ".../images/media"
         * and id 42 give ".../images/media/42".
         */
        val imageUri: Uri = uri.buildUpon()
            .appendPath(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)).toString())
            .build()

        /**
         * Only date and path count for equality and hashing, so the same picture under another id
         * counts as already reported.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? Image)?.let { image ->
                image.date == date && image.path == path
            } ?: false
        }

        override fun hashCode() = (date.hashCode() * 31) + path.hashCode()
    }

    private fun handleCursor(cursor: Cursor) {
        val images = ArrayList<Image>()
        while (cursor.moveToNext()) {
            images.add(Image(baseObservingUri, cursor))
        }
        // For rows dated 100 and 200 the one dated 200 is picked, and if it equals lastScreenshot
        // the result is null and nothing is reported.
        val image = images
            .maxByOrNull { it.date }
            ?.takeIf { it != lastScreenshot }
        // one of 'path' should contain 'screen'
        val path = image?.path?.filter {
            it.lowercase(Locale.getDefault()).contains("screen")
        }?.maxOrNull()
        if (path != null && image != null) {
            // Updated only when a report goes out, so a non-matching newest image does not block a
            // later match.
            lastScreenshot = image
            observable.observers.forEach { listener ->
                listener.onScreenshotTaken(image.imageUri, path)
            }
        }
    }
}
