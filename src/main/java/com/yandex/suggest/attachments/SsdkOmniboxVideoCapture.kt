package com.yandex.suggest.attachments

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.yatagan.Optional

/**
 * Uses the same capture helper as images, set up for video: files get the "video_" prefix and
 * ".mp4" extension, and capture uses ACTION_VIDEO_CAPTURE with the CaptureVideo contract.
 */
class SsdkOmniboxVideoCapture(
    activity: YandexBrowserMainActivity,
    fileMetadataExtractor: SsdkOmniboxFileResolver,
    internalFileHelper: Optional<InternalFileHelper>
) : ActivityCreate {
    private val helper = SsdkOmniboxCaptureHelper(
        activity = activity,
        fileMetadataExtractor = fileMetadataExtractor,
        internalFileHelperOptional = internalFileHelper,
        fileNamePrefix = "video_",
        fileExtension = ".mp4",
        intentAction = MediaStore.ACTION_VIDEO_CAPTURE,
        contract = ActivityResultContracts.CaptureVideo()
    )

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // Forwards creation to the helper without the intent or saved state.
        helper.onActivityCreate()
    }
}
