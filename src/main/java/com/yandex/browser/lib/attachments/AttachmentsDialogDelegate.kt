/*
 * Opens the in-app attachments chooser for a web page's file request and maps its reply back.
 * createIntent fills the chooser intent with the accepted types and capture or multiple flags.
 * When every accepted type is an image and the gallery-only feature is on, it passes a one-item
 * album menu instead of the default one. onResult turns the chooser's "result_chose" FileInfo list
 * into two index-aligned arrays of URIs and file names. isAllowedInternalPath separately admits
 * only files sitting directly in the cache's editor-temp folder.
 */
package com.yandex.browser.lib.attachments

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.yandex.attachments.activity.ChooserActivity
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.chooser.config.`ChooserConfig$CameraBackend` as CameraBackend
import com.yandex.attachments.chooser.menu.ChooserMenu
import com.yandex.browser.config.Features
import com.yandex.yazeka.R

import java.io.File

import okhttp3.internal.http.StatusLine

import org.chromium.ui.base.SelectFileDialogDelegate

class AttachmentsDialogDelegate : SelectFileDialogDelegate {
    override fun createIntent(context: Context, acceptMimeTypes: ArrayList<String>, capture: Boolean, multiple: Boolean): Intent {
        val acceptTypes = acceptMimeTypes.toTypedArray().copyOf()
        // The isNotEmpty check is needed because all() is true on an empty list. For example,
        // ["image/png", "image/jpeg"] with the feature on gives the single album item, while
        // adding "video/mp4" falls back to the default menu.
        val isPickImagesAllowedOnly = acceptMimeTypes.isNotEmpty() && acceptMimeTypes.all { it.startsWith("image/") } && Features.PICK_IMAGES_ONLY_FROM_GALLERY.isEnabled
        val chooserMenu = if (isPickImagesAllowedOnly) {
            ChooserMenu(listOf(
                    ChooserMenu.Item(
                            R.string.attachments_chooser_attach_options_album,
                            R.drawable.attach_chooser_ic_album,
                            R.id.chooser_menu_action_attach_from_gallery
                    )
            ))
        } else {
            ChooserMenu.defaultMenu
        }
        return Intent(context, ChooserActivity::class.java).apply {
            putExtra("arg_dev_stage", "VIDEO_TRIM")
            putExtra("arg_file_types", acceptTypes)
            putExtra("arg_capture", capture)
            putExtra("arg_multiple", multiple)
            putExtra("arg_camera_backend", CameraBackend.SYSTEM)
            // A bare null would make putExtra ambiguous, so each null extra is typed to pick the
            // String or Parcelable overload.
            putExtra("aux_button", null as String?)
            putExtra("arg_advanced_crop", false)
            putExtra("arg_forced_crop_aspect_ratio", null as Parcelable?)
            putExtra("arg_gif_support", false)
            putExtra("arg_chooser_menu", chooserMenu)
            putExtra("arg_storage_permission_explain_message", null as String?)
            putExtra("arg_use_open_document", false)
            putExtra("arg_ui_configuration", null as Parcelable?)
        }
    }

    /**
     * Only the direct parent is compared, after both sides are canonicalized, so
     * "editor-temp/a.jpg" passes but "editor-temp/sub/a.jpg" and "editor-temp/../a.jpg" do not. A
     * directory or a null context gives false.
     */
    override fun isAllowedInternalPath(context: Context?, filePath: String): Boolean {
        val file = File(filePath)
        if (!file.isDirectory && context != null) {
            val tmpDir = File(context.cacheDir, "editor-temp").canonicalPath
            val prantPath = file.parentFile?.canonicalPath
            val result = prantPath == tmpDir
            return result
        }
        return false
    }

    override fun onResult(context: Context?, intent: Intent?): StatusLine {
        val files = intent?.getParcelableArrayListExtra<FileInfo>("result_chose")

        // With a null intent or a missing extra, both arrays are empty; otherwise index i of both
        // arrays comes from the same FileInfo.
        return if (files == null) {
            StatusLine(emptyArray(), emptyArray())
        } else{
            StatusLine(Array(files.size) { files[it].uri }, Array(files.size) { files[it].fileName })
        }
    }
}
