/*
 * Configures SsdkOmniboxCaptureHelper for taking a still photo and forwards activity creation to
 * it.
 */
package com.yandex.suggest.attachments

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.yatagan.Optional

class SsdkOmniboxImageCapture(
    activity: YandexBrowserMainActivity,
    fileMetadataExtractor: SsdkOmniboxFileResolver,
    internalFileHelper: Optional<SsdkOmniboxCaptureCacheDirProvider>
) : ActivityCreate {
    /**
     * The helper is built at construction with the "image_" prefix, the ".jpg" suffix,
     * MediaStore.ACTION_IMAGE_CAPTURE as the action to check and the TakePicture contract. Only
     * these values differ from the video capture.
     */
    val helper = SsdkOmniboxCaptureHelper(
        activity = activity,
        fileResolver = fileMetadataExtractor,
        cacheDirProvider = internalFileHelper,
        filePrefix = "image_",
        fileSuffix = ".jpg",
        checkIntentAction = MediaStore.ACTION_IMAGE_CAPTURE,
        resultContract = ActivityResultContracts.TakePicture()
    )

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        helper.onActivityCreate()
    }
}
