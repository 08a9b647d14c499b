/*
 * Launches the attachment source that matches pickerType, taking each SSDK picker or capture
 * helper out of an InstallManager field by cast and handing results to the
 * YazekaSsdkOmniboxFileDataHandler held in mSplashLauncher. The gallery path prefers the system
 * photo picker when the platform supports it. Otherwise it falls back to the generic file picker
 * with MIME filters. Both gallery routes read the image_picker_media_type flag, and the photo
 * picker also reads is_multiple_attachments_enabled. The casts are unchecked, so a field holding
 * another type throws ClassCastException when invoke runs.
 */
package com.yandex.browser.yazeka.attachments.presentation

import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.`OmniboxAttachmentsFeature$ImagePickerMediaType` as ImagePickerMediaType
import com.yandex.suggest.attachments.SsdkOmniboxFilePicker
import com.yandex.suggest.attachments.SsdkOmniboxImageCapture
import com.yandex.suggest.attachments.SsdkOmniboxImagePicker
import com.yandex.suggest.attachments.SsdkOmniboxVideoCapture
import com.yandex.yatagan.Optional
import ru.yandex.searchlib.InstallManager

/**
 * Starts an attachment picker. [pickerType]: 0 file, 1 video capture, 2 gallery, anything else photo capture.
 */
class YazekaSsdkOmniboxAttachmentPickerAction(
    private val attachmentProvider: InstallManager,
    private val pickerType: Int,
) : Function0<Unit> {

    /**
     * Runs on each click and caches nothing, so flag changes take effect on the next click.
     */
    override fun invoke() {
        when (pickerType) {
            2 -> {
                // The handler is assigned before either launch route, so gallery results reach the
                // same YazekaSsdkOmniboxFileDataHandler as the other picker types.
                val omniboxImagePicker = attachmentProvider.mClidManager as SsdkOmniboxImagePicker
                omniboxImagePicker.fileHandler = attachmentProvider.mSplashLauncher as YazekaSsdkOmniboxFileDataHandler
                // The system photo picker is only available on newer platform versions.
                if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R) >= 2)) {
                    // DEFAULT (IMAGE_ONLY) is the fallback passed in.
                    val enumValue = ConfigCore.getEnumFromStringEnumParam(Features.OMNIBOX_ATTACHMENTS, "image_picker_media_type", ImagePickerMediaType.DEFAULT, ImagePickerMediaType.values()) as ImagePickerMediaType
                    // This when is exhaustive over the three enum constants, so adding a constant
                    // requires a new branch here and in the fallback below.
                    val pickVisualMediaRequestType = when (enumValue) {
                        ImagePickerMediaType.IMAGE_ONLY -> ImageOnly
                        ImagePickerMediaType.VIDEO_ONLY -> VideoOnly
                        ImagePickerMediaType.IMAGE_AND_VIDEO -> ImageAndVideo
                    }
                    // When the flag is absent, it defaults to false, which gives single selection.
                    val isMultipleAttachmentsEnabled = ConfigCore.getParam(
                        Features.OMNIBOX_ATTACHMENTS,
                        "is_multiple_attachments_enabled",
                        false
                    )
                    if (isMultipleAttachmentsEnabled) {
                        // Both launchers are nullable. If the chosen one is null, the click does
                        // nothing and does not fall back to the file picker.
                        omniboxImagePicker.pickMultipleImagesLauncher?.launch(PickVisualMediaRequest(pickVisualMediaRequestType))
                    } else {
                        omniboxImagePicker.pickImageLauncher?.launch(PickVisualMediaRequest(pickVisualMediaRequestType))
                    }
                } else {
                    val enumValue = ConfigCore.getEnumFromStringEnumParam(Features.OMNIBOX_ATTACHMENTS, "image_picker_media_type", ImagePickerMediaType.DEFAULT, ImagePickerMediaType.values()) as ImagePickerMediaType
                    val mimeTypes: Array<String> = when (enumValue) {
                        ImagePickerMediaType.IMAGE_ONLY -> arrayOf("image/*")
                        ImagePickerMediaType.VIDEO_ONLY -> arrayOf("video/*")
                        // IMAGE_AND_VIDEO lists both MIME types, matching ImageAndVideo above.
                        ImagePickerMediaType.IMAGE_AND_VIDEO -> arrayOf("image/*", "video/*")
                    }
                    // pickFile runs only when fileHandler is non-null at this point; otherwise the
                    // click does nothing.
                    omniboxImagePicker.fileHandler?.let {
                        omniboxImagePicker.filePicker.pickFile(it, mimeTypes)
                    }
                }
            }
            // For video capture, the Optional in mBarSplashConfig is unwrapped with get() before
            // the cast. Photo capture in the else branch reads mExecutor the same way.
            1 ->
                ((attachmentProvider.mBarSplashConfig as Optional<*>).get() as SsdkOmniboxVideoCapture).helper.startCapture(attachmentProvider.mSplashLauncher as YazekaSsdkOmniboxFileDataHandler)
            // File picking uses the MIME list configured on the feature, not the
            // image_picker_media_type flag.
            0 ->
                (attachmentProvider.mNotificationPreferences as SsdkOmniboxFilePicker).pickFile(attachmentProvider.mSplashLauncher as YazekaSsdkOmniboxFileDataHandler, Features.OMNIBOX_ATTACHMENTS.filePickerAvailableMimeTypesArray)
            else ->
                ((attachmentProvider.mExecutor as Optional<*>).get() as SsdkOmniboxImageCapture).helper.startCapture(attachmentProvider.mSplashLauncher as YazekaSsdkOmniboxFileDataHandler)
        }
    }
}
