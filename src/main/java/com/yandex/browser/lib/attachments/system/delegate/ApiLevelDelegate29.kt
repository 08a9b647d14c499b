/*
 * Builds the intents for a camera capture or a document pick, and turns the activity results back
 * into AttachPickerResult values. createCaptureSession first reserves an output target: a
 * MediaStore entry, else a FileProvider file in app external storage, else nothing.
 * createCameraIntent then hands that session's uri to the camera, wrapping the request in a
 * permission proxy activity when the camera permission is missing. After capture,
 * resolveWrittenCaptureSession polls the candidate sessions with short waits to find the one whose
 * target actually holds data, while picked documents are deduplicated and given persistable read
 * access before their names are looked up.
 */
package com.yandex.browser.lib.attachments.system.delegate

import android.Manifest
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.yandex.browser.lib.attachments.system.AttachPickerResult
import com.yandex.browser.lib.attachments.system.getDisplayNameFromContentUri
import com.yandex.browser.lib.attachments.system.handler.capture.CaptureSession
import com.yandex.browser.lib.attachments.system.handler.capture.CaptureType
import com.yandex.browser.passman.ActivityHolder
import com.yandex.report.AbstractReporter

import java.io.File
import java.util.concurrent.Executor

import ru.yandex.searchplugin.utils.Device

/**
 * Open members let a subclass replace single steps; holder is used here only to reach the reporter
 * when a session is found after a wait.
 */
internal open class ApiLevelDelegate29(
    protected val holder: ActivityHolder = ActivityHolder(12)
) {
    open fun createCameraIntent(context: Context, captureSession: CaptureSession): Intent {
        val cameraIntent = Intent(captureSession.captureType.captureAction).apply {
            // With no uri, EXTRA_OUTPUT and the clip are left out, and the result has to be read
            // from the returned intent instead.
            captureSession.uri?.let { uri ->
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // Putting the uri in clipData lets the grant flags below apply to it for the
                // receiving camera app.
                clipData = ClipData.newRawUri("Camera", uri)
            }
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Without the camera permission, the real intent is nested under extra_source_intent for
        // the proxy activity together with the permissions to request; the caller launches
        // whichever intent comes back.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            return Intent(context, AttachmentsPermissionProxyActivity::class.java).apply {
                putExtra("extra_source_intent", cameraIntent)
                putExtra("extra_permissions", permissions)
            }
        }
        return cameraIntent
    }

    open fun createCaptureSession(context: Context, displayName: String, captureType: CaptureType): CaptureSession {
        val mediaType = captureType.type
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mediaType)
            // Places the item under a subfolder named after the package inside the collection
            // folder, as in collection/packageName.
            put(MediaStore.MediaColumns.RELATIVE_PATH, captureType.collection + "/" + context.packageName)
        }
        // insert returns null when the provider refuses the row, which triggers the app-specific
        // storage fallback.
        val mediaStoreUri = context.contentResolver.insert(captureType.externalContentUri, contentValues)
        return if (mediaStoreUri == null) {
            val externalFilesDir = context.getExternalFilesDir(captureType.collection)
            if (externalFilesDir == null) {
                // Neither target exists, so the session has no uri and no file, and
                // createCameraIntent will omit EXTRA_OUTPUT.
                CaptureSession(null, null, displayName, captureType)
            } else {
                val targetFile = File(externalFilesDir, displayName)
                // The file is kept in the session so resolveWrittenCaptureSession can check its
                // length directly instead of querying.
                val filesDirUri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", targetFile)
                CaptureSession(filesDirUri, targetFile, displayName, captureType)
            }
        } else {
            // MediaStore sessions carry no file, so their written state is checked with a SIZE
            // query on the uri.
            CaptureSession(mediaStoreUri, null, displayName, captureType)
        }
    }

    open fun createFilePickerIntent(acceptTypes: ArrayList<String>, allowMultiple: Boolean): Intent {
        val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)

            when {
                acceptTypes.isEmpty() -> type = "*/*"
                acceptTypes.size == 1 -> type = acceptTypes.first()
                else -> {
                    type = "*/*"
                    val emulatorDoesNotSuppoertDriveFolderMimeType = acceptTypes.filter { it != "*/*" }
                    if (emulatorDoesNotSuppoertDriveFolderMimeType.isNotEmpty()) {
                        putExtra(Intent.EXTRA_MIME_TYPES, emulatorDoesNotSuppoertDriveFolderMimeType.toTypedArray())
                    }
                }
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The persistable flag is what allows takePersistableUriPermission in
            // processFilePickerResult.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
        return documentIntent
    }

    open fun processCameraCaptureExtraOutputResult(context: Context, capture: CaptureSession): AttachPickerResult {
        val uri = capture.uri
        // The name comes from the session because the camera wrote to the uri supplied beforehand;
        // that uri is null if the session had none.
        return AttachPickerResult(uri, capture.displayName)
    }

    /**
     * Returns null when the camera sent back no data uri.
     */
    open fun processCameraCaptureNonExtraOutputResult(context: Context, intent: Intent): AttachPickerResult? {
        val data = intent.data
        return data?.let {
            val displayName = getDisplayNameFromContentUri(context, it)
            AttachPickerResult(it, displayName)
        }
    }

    open fun processFilePickerResult(context: Context, intent: Intent?, executor: Executor): List<AttachPickerResult> {
        if (intent == null) {
            return emptyList()
        }
        // A set drops a uri that shows up both in data and in clipData, keeping first-seen order.
        val mutableSetOf = mutableSetOf<Uri>()
        intent.data?.let {
            mutableSetOf.add(it)
        }
        intent.clipData?.let { clipData ->
            val count = clipData.itemCount
            for (i in 0 until count) {
                val itemAt = clipData.getItemAt(i)

                itemAt.uri?.let {
                    mutableSetOf.add(it)
                }
            }
        }

        if (mutableSetOf.isEmpty()) {
            return emptyList()
        }

        val uris = mutableSetOf.toList()

        // An exception on any uri stops persisting the rest but is swallowed, and results are
        // still built for every uri.
        try {
            uris.forEach {
                context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } catch (e: Throwable) { }

        return uris.map {
            AttachPickerResult(
                uri = it,
                fileName = getDisplayNameFromContentUri(context, it)
            )
        }
    }
    /**
     * True only when the query yields a row whose SIZE is above zero; a null cursor, no rows or
     * any exception counts as not written.
     */
    private fun hasWrittenSize(context: Context, uri: Uri): Boolean {
        return try {
            Device.safeQuery(
                context.contentResolver,
                uri,
                arrayOf(MediaStore.MediaColumns.SIZE),
                null,
                null,
                null
            )?.use { cursor ->
                cursor.moveToFirst() && cursor.getLong(0) > 0
            } == true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Sessions are checked in list order and the first written one wins; the calling thread sleeps
     * between rounds.
     */
    open fun resolveWrittenCaptureSession(
        context: Context,
        sessions: List<CaptureSession>
    ): CaptureSession? {
        if (sessions.isEmpty()) return null
        val maxRetries = RESOLVE_WRITTEN_SESSION_RETRY_DELAYS_MS.size

        for (retryCount in 0 until maxRetries) {
            val delay = RESOLVE_WRITTEN_SESSION_RETRY_DELAYS_MS[retryCount]
            // The first round runs at once, so with delays 0, 20 and 50 there are three checks and
            // 70 ms of sleep at most.
            if (retryCount > 0 && delay > 0) {
                Thread.sleep(delay)
            }
            val writtenSession = sessions.firstOrNull { session ->
                val file = session.file
                if (file != null) {
                    file.exists() && file.length() > 0
                } else {
                    session.uri?.let { hasWrittenSize(context, it) } == true
                }
            }
            if (writtenSession != null) {
                // Logs only when data appeared after a wait, reporting the round index as the
                // retry count.
                if (retryCount > 0) {
                    ((holder.mActivityClass as Lazy<*>).value as AbstractReporter)
                        .logEvent("attachment resolve session with delay",
                            hashMapOf<String, Any>("retry count" to retryCount))
                }
                return writtenSession
            }
        }

        // No session's target held data after the last round.
        return null
    }

    companion object {
        /**
         * The first entry is never slept on, because round zero skips its delay.
         */
        val RESOLVE_WRITTEN_SESSION_RETRY_DELAYS_MS = longArrayOf(0, 20, 50)
    }
}
