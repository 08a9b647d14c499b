/*
 * Turns content URIs from a picker or a capture into SsdkOmniboxFileData records and hands them to
 * a handler. resolveFiles builds one record per URI through createOmniboxFileData, which reads the
 * MIME type, display name, size, media duration and a thumbnail. It then takes persistable read
 * permission for every record before delivering them. If any permission request throws
 * SecurityException, an error dialog is shown instead and the handler receives nothing.
 */
package com.yandex.suggest.attachments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.ImageDecoder
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.suggest.OmniboxErrorAlert
import com.yandex.yazeka.R
import ru.yandex.searchplugin.utils.Device
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SsdkOmniboxFileResolver(
    activity: YandexBrowserMainActivity,
    private val ssdkOmniboxFileMetadataExtractor: SsdkOmniboxFileMetadataExtractor,
    private val omniboxErrorAlert: OmniboxErrorAlert

) {
    private val activity: AppCompatActivity = activity

    fun resolveFiles(
        uris: List<Uri>,
        fileHandler: SsdkOmniboxFileDataHandler,
        source: SsdkOmniboxFileData.Source
    ) {
        if (uris.isEmpty()) return
        // URIs whose name or size cannot be read are dropped, so the handler may receive fewer
        // records than URIs, or an empty list.
        val omniboxFileDataList = uris.mapNotNull { uri ->
            createOmniboxFileData(uri, isTemporary = false, source = source)
        }
        try {
            // Keep read access to the picked files across process restarts
            omniboxFileDataList.forEach { omniboxFileData ->
                activity.contentResolver.takePersistableUriPermission(
                    omniboxFileData.uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        } catch (_: SecurityException) {
            val dialog = AlertDialog.Builder(omniboxErrorAlert.activity)
                .setTitle(R.string.omnibox_error_alert_dialog_title)
                .setMessage(R.string.omnibox_error_alert_dialog_message)
                .setPositiveButton(R.string.omnibox_error_alert_dialog_button_text) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setCancelable(true)
                .create()
            omniboxErrorAlert.keyboardController.hideKeyboard(true)
            // show() must come before the view lookups below because the dialog's views exist only
            // once it is shown. Buttons that were never set, such as negative and neutral here,
            // come back null and are skipped.
            dialog.show()
            // Protect the dialog controls from taps passing through overlaying windows
            listOf(
                dialog.listView,
                dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            ).forEach { view -> view?.filterTouchesWhenObscured = true }
            // Returning here means no record is delivered, including those whose permission was
            // already taken.
            return
        }
        fileHandler.handleFileData(omniboxFileDataList)
    }

    fun createOmniboxFileData(
        uri: Uri,
        isTemporary: Boolean,
        source: SsdkOmniboxFileData.Source
    ): SsdkOmniboxFileData? {
        val context = ssdkOmniboxFileMetadataExtractor.activity
        val mimeType = context.contentResolver.getType(uri)
        // A missing MIME type maps to UNKNOWN, which later skips both duration and thumbnail
        // extraction.
        val fileType = mimeType?.resolveFileType() ?: SsdkOmniboxFileData.FileType.UNKNOWN
        // An exception, a null cursor or an empty cursor all yield null, and a null name makes the
        // function return null so the file is skipped.
        val fileName = runCatching {
            Device.safeQuery(context.contentResolver, uri, arrayOf("_display_name"), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    } else {
                        null
                    }
                }
        }.onFailure { DBUtilApp.assertsAreIgnored() }.getOrNull() ?: return null
        // Size follows the same rule as the name: if the size cannot be read, the file gets no
        // record.
        val fileSize = runCatching {
            Device.safeQuery(context.contentResolver, uri, arrayOf("_size"), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                    } else {
                        null
                    }
                }
        }.onFailure { DBUtilApp.assertsAreIgnored() }.getOrNull() ?: return null
        // Duration is kept only when it is numeric and positive. For example, a metadata value of
        // "12500" becomes 12.5 seconds, while "0", non-numeric text or a retriever failure gives
        // null.
        val duration = when (fileType) {
            SsdkOmniboxFileData.FileType.IMAGE,
            SsdkOmniboxFileData.FileType.VIDEO,
            SsdkOmniboxFileData.FileType.AUDIO -> runCatching {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(context, uri)
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                retriever.close()
                durationMs
            }.getOrNull()

            else -> null
        }?.takeIf { it > 0L }?.toDuration(DurationUnit.MILLISECONDS)
        // The outer runCatching also catches failures from the video thumbnail call, so a
        // thumbnail problem only leaves thumbnail null and never drops the file.
        val thumbnail = runCatching {
            when (fileType) {
                SsdkOmniboxFileData.FileType.IMAGE -> runCatching {
                    // Decoding uses the software allocator, so the bitmap is backed by ordinary
                    // memory rather than hardware buffers.
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(context.contentResolver, uri)
                    ) { decoder, _, _ ->
                        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                    }
                }.getOrNull()

                // The duration found above is passed along, so it is null when the retriever
                // failed.
                SsdkOmniboxFileData.FileType.VIDEO ->
                    ssdkOmniboxFileMetadataExtractor.getVideoThumbnail(uri, duration)

                else -> null
            }
        }.getOrNull()
        return SsdkOmniboxFileData(
            uri,
            mimeType,
            fileType,
            source,
            fileName,
            fileSize,
            thumbnail,
            duration,
            isTemporary
        )
    }
}
