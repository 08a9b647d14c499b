/*
 * Takes the files picked in the chooser and picks one of three outcomes. A single image with a
 * forced crop ratio opens in the editor gallery. Image-only picks made when the manifest check
 * fails stay in the chooser: they are prepended to the data source and the shared selection. Every
 * other case finishes the host activity with a result Intent. The result path grants read access
 * to content URIs through ClipData, reports an "upload result" event counted from
 * AttachmentsSelection and UserDataHost, and then clears both. openPreview builds the argument
 * Bundle for LoaderController.showGallery, and LoaderController calls back into this class through
 * getLoaderController and getChooserConfig when a camera shot returns.
 */
package com.yandex.attachments.common

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.yandex.attachments.activity.ChooserActivityHolder
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.base.config.ForcedCropAspectRatio
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.chooser.config.ChooserConfig
import com.yandex.images.ImagesLogger

import org.chromium.base.UserDataHost

/**
 * chooserConfig is kept as its own field while the superclass receives config separately;
 * LoaderController passes the same object for both.
 */
class LoaderAttachListener(
    private val loaderController: LoaderController,
    context: Context,
    config: ChooserConfig,
    metrica: Metrica,
    lambda: ChooserActivityHolder,
    private val chooserConfig: ChooserConfig,
    private val forcedCropAspectRatio: ForcedCropAspectRatio?,
    private val useAdvancedCrop: Boolean
) :
    AttachLayoutListener(context, config, metrica, lambda) {

    fun getLoaderController(): LoaderController {
        return loaderController
    }

    fun getChooserConfig(): ChooserConfig {
        return chooserConfig
    }

    override fun onFilesAttached(
        chooseeSource: String,
        auxButton: Boolean, withData: Boolean, chosenImages: List<FileInfo?>?
    ) {
        // The cast does not check the elements for null, and a null list throws here.
        val chosenMediaFiles = chosenImages as List<FileInfo>
        val controller = loaderController
        val data = controller.mFileInfoDataSource
        // The crop path needs a forced ratio, delivered data and exactly one file; two chosen
        // images skip it even when a ratio is set.
        if (forcedCropAspectRatio != null && withData && chosenMediaFiles.size == 1) {
            val info = chosenMediaFiles[0]
            if (info.isImage()) {
                // The image is prepended before the preview opens, so the gallery's data source
                // already holds it; the flags mark edit mode and gallery origin, not camera.
                data.liveData.prependAll(chosenMediaFiles)
                openPreview(info, true, false, true)
                return
            }
        }

        val hasReadStoragePermission =
            ImagesLogger.hasReadStoragePermissionInManifest(controller.mActivity)
        // When the manifest check fails, an all-image pick stays in the chooser and the activity
        // keeps running; a pick containing any video falls through to the result path.
        if (withData && !hasReadStoragePermission && chosenMediaFiles.stream()
                .allMatch({ it: FileInfo -> it.isImage() })
        ) {
            data.liveData.prependAll(chosenMediaFiles)
            AttachmentsSelection.getInstance().selectedFiles.addAll(chosenMediaFiles)
            return
        }

        val activity = controller.mAttachListener.mActivity
        val resultIntent = Intent()
        // The chosen list is copied into an ArrayList so it can be stored as a Serializable extra
        // next to the aux-button flag and the source.
        resultIntent.putExtra(
            "result_chose",
            ArrayList(chosenMediaFiles)
        )
        resultIntent.putExtra("aux_button", auxButton)
        resultIntent.putExtra("result_source", chooseeSource)
        // Only content-scheme URIs go into the ClipData: the first one creates it with a wildcard
        // MIME type and later ones are appended. For file, content, content the clip holds two
        // items, and with no content URI it stays null. A null uri throws through !!.
        val clip = chosenMediaFiles.fold(
            initial = null as ClipData?,
            operation = { clipData: ClipData?, chosenFile: FileInfo ->
                val fileUri = chosenFile.uri!!
                if ("content" != fileUri.getScheme()) {
                    return@fold clipData
                }
                if (clipData == null) {
                    return@fold ClipData(null, arrayOf("*/*"), ClipData.Item(null, null, fileUri))
                } else {
                    clipData.addItem(ClipData.Item(null, null, fileUri))
                }
                return@fold clipData
            })
        if (clip != null) {
            resultIntent.setClipData(clip)
            // The grant flag lets the receiving activity read every URI carried in the ClipData.
            resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The result is set before finish so the caller receives it; the counting and reporting
        // below still run after finish is requested.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()

        val selectedFiles = AttachmentsSelection.getInstance().selectedFiles
        val photoCount = selectedFiles.count { it -> it.isImage() }
        val videoCount = selectedFiles.count { it -> it.isVideo() }
        // Edited counts come from the keys of UserDataHost's map, each cast to FileInfo, so a key
        // of another type throws ClassCastException.
        val photoEditedCount =
            UserDataHost.getInstance().mUserDataMap.keys.count { it -> (it as FileInfo).isImage() }
        val videoEditedCount =
            UserDataHost.getInstance().mUserDataMap.keys.count { it -> (it as FileInfo).isVideo() }
        val extensions = selectedFiles.map { it -> FileInfoUtils.getExtension(it.fileName) }
        val appMetrica = controller.mMetrica.appMetrica
        // Without an AppMetrica instance the event is skipped, but the shared state is still
        // cleared below.
        if (appMetrica != null) {
            appMetrica.reportEvent(
                "upload result",
                mapOf(
                    "source" to chooseeSource,
                    "count" to chosenMediaFiles.size.toString(),
                    "photo count" to photoCount.toString(),
                    "video count" to videoCount.toString(),
                    "photo edited count" to photoEditedCount.toString(),
                    "video edited count" to videoEditedCount.toString(),
                    "extensions" to extensions.joinToString(",")
                )
            )
        }

        // Both singletons are reset so later reads see no edits and no selection.
        UserDataHost.getInstance().mUserDataMap.clear()
        AttachmentsSelection.getInstance().selectedFiles.clear()
    }

    fun openPreview(
        info: FileInfo, inEditMode: Boolean, cameraResult: Boolean,
        resultFromGallery: Boolean
    ) {
        // Without an attach delegate from the superclass no preview opens.
        if (mAttachDelegate == null) {
            return
        }

        val multiple = chooserConfig.mMultiple
        // The forced ratio goes to the gallery only for images; a video gets null.
        val forcedAspectRatioToUseInGallery =
            if (info.isImage())
                forcedCropAspectRatio
            else
                null

        val controller = loaderController
        // Cache-file storage is the inverse of the manifest check.
        val storeInCacheFile =
            !ImagesLogger.hasReadStoragePermissionInManifest(controller.mActivity)
        // The three origin and mode flags are written only when true, while the remaining booleans
        // are always written.
        val galleryExtras = Bundle().apply {
            putParcelable("image_info", info)
            if (inEditMode) {
                putBoolean("in_edit_mode", true)
            }
            if (cameraResult) {
                putBoolean("arg_from_camera", true)
            }
            if (resultFromGallery) {
                putBoolean("arg_from_gallery", true)
            }
            putBoolean("arg_multiple", multiple)
            putBoolean("use_external_ui", false)
            putBoolean("arg_using_advanced_crop", useAdvancedCrop)
            putParcelable("arg_forced_crop_aspect_ratio", forcedAspectRatioToUseInGallery)
            putBoolean("store_in_cache_file", storeInCacheFile)
            putBoolean("disable_metrica", false)
        }

        controller.showGallery(galleryExtras, null)
    }
}
