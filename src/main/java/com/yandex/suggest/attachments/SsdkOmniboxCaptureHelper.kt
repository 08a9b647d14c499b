/*
 * Takes a photo for the omnibox: it checks camera support, asks for the camera permission, writes
 * the capture to a temporary file in the app cache and passes the result to a file data handler.
 * onActivityCreate must run first, while the activity can still register result callbacks, because
 * it sets both lateinit launchers. startCapture stores the handler and then either captures at
 * once or requests the permission, and a grant leads to the same internal capture.
 * startCaptureInternal makes a content URI for a new temp file and launches the camera contract
 * with it. The camera callback then resolves that URI into file data.
 */
package com.yandex.suggest.attachments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.yandex.browser.yazeka.attachments.data.YazekaSsdkOmniboxCaptureCacheDirProvider
import com.yandex.browser.yazeka.attachments.presentation.YazekaSsdkOmniboxFileDataHandler
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.io.File
import java.io.IOException
import java.util.Collections

class SsdkOmniboxCaptureHelper(
    val activity: AppCompatActivity,
    val fileResolver: SsdkOmniboxFileResolver,
    val cacheDirProvider: Optional<SsdkOmniboxCaptureCacheDirProvider>,
    val filePrefix: String,
    val fileSuffix: String,
    val checkIntentAction: String,
    val resultContract: ActivityResultContract<Uri, Boolean>
) {

    /**
     * Set in onActivityCreate; using either launcher before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set by startCapture and read in the camera callback, so a result goes to the handler from
     * the latest startCapture call.
     */
    lateinit var fileHandler: YazekaSsdkOmniboxFileDataHandler
    /**
     * URI handed to the camera: set just before launch and cleared after every camera result,
     * whether it succeeded or not.
     */
    var currentUri: Uri? = null

    /**
     * True only if a cache directory provider is present, the device reports any camera, and some
     * activity answers checkIntentAction.
     */
    fun canCapture(): Boolean {
        return cacheDirProvider.isPresent &&
                activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                Intent(checkIntentAction).resolveActivity(activity.packageManager) != null
    }

    fun onActivityCreate(){
        // On success with a pending URI, resolves it into temporary camera file data and hands
        // that over as a one-element list; a null resolution is dropped.
        cameraLauncher = activity.registerForActivityResult(resultContract) { success ->
            if (success) {
                currentUri?.let { uri ->
                    val handler = fileHandler
                    fileResolver.createOmniboxFileData(
                        uri,
                        isTemporary = true,
                        source = SsdkOmniboxFileData.Source.CAMERA
                    )?.let { data ->
                        handler.handleFileData(Collections.singletonList(data))
                    }
                }
            }
            currentUri = null
        }
        requestPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                startCaptureInternal()
            } else {
                // After a refusal, the settings dialog appears only when the system says no
                // rationale is needed; otherwise the refusal ends without any UI.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.attach_image_no_permission_dialog_title)
                        setMessage(R.string.attach_image_no_permission_dialog_description)
                        setPositiveButton(
                            R.string.attach_image_no_permission_settings_text
                        ) { _, _ ->
                            // Open the app's system settings so the camera permission can be granted
                            activity.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.packageName, null)
                                )
                            )
                        }
                        setNegativeButton(
                            R.string.attach_image_no_permission_close_text
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                    }.create().apply {
                        // The dialog's buttons and list exist only after show, so the touch filter
                        // is set afterwards; listOfNotNull skips absent views, such as the neutral
                        // button this dialog never sets.
                        show()
                        listOfNotNull(
                            listView,
                            getButton(AlertDialog.BUTTON_POSITIVE),
                            getButton(AlertDialog.BUTTON_NEGATIVE),
                            getButton(AlertDialog.BUTTON_NEUTRAL)
                        ).forEach {
                            // Discards touches on these views while another window covers them.
                            it.filterTouchesWhenObscured = true
                        }
                    }
                }
            }
        }
    }

    fun startCapture(
        fileHandler: YazekaSsdkOmniboxFileDataHandler
    ) {
        this.fileHandler = fileHandler
        // If the permission is already granted, the capture starts at once; otherwise the
        // permission callback starts it after a grant.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCaptureInternal()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun startCaptureInternal() {
        // The provider value is cast to the Yazeka provider type, whose activity supplies the
        // cache directory.
        val uri = (cacheDirProvider.value as YazekaSsdkOmniboxCaptureCacheDirProvider?)?.let { cacheDirProvider ->
            val cacheDir = runCatching {
                // Files go in a yazeka_attachments subfolder of the cache directory, and the
                // result of mkdirs is ignored. An IOException becomes a null directory, while any
                // other exception propagates.
                File(cacheDirProvider.activity.cacheDir, "yazeka_attachments")
                    .apply {
                        mkdirs()
                    }
            }.recover { exc ->
                when (exc) {
                    is IOException -> {
                        null
                    }

                    else ->
                        throw exc
                }
            }.getOrNull()
            cacheDir?.let { dir ->
                val file = runCatching {
                    // Creates a uniquely named file from filePrefix and fileSuffix, and the prefix
                    // must be at least three characters long. An IOException leaves no file and
                    // therefore no URI.
                    File.createTempFile(filePrefix, fileSuffix, dir)
                }.recover { exc ->
                    when (exc) {
                        is IOException -> {
                            null
                        }

                        else ->
                            throw exc
                    }
                }.getOrNull()
                // The URI is issued under the authority packageName plus .FileProvider, which must
                // match a FileProvider the app declares that covers this folder.
                file?.let { tempFile ->
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".FileProvider", tempFile
                    )
                }
            }
        }
        // If any step produced no URI, the call does nothing: the camera does not launch and the
        // handler is not called.
        if (uri != null) {
            currentUri = uri
            cameraLauncher.launch(uri)
        }
    }
}
