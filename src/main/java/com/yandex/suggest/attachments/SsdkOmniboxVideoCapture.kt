/*
 * Configures SsdkOmniboxCaptureHelper for recording a video and forwards activity creation to it.
 */
package com.yandex.suggest.attachments

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.yatagan.Optional

class SsdkOmniboxVideoCapture(
    activity: YandexBrowserMainActivity,
    fileMetadataExtractor: SsdkOmniboxFileResolver,
    internalFileHelper: Optional<SsdkOmniboxCaptureCacheDirProvider>
) : ActivityCreate {
    /**
     * The helper is created when this object is constructed, using the "video_" prefix, the ".mp4"
     * suffix, MediaStore.ACTION_VIDEO_CAPTURE as the action to check and the CaptureVideo
     * contract.
     */
    val helper = SsdkOmniboxCaptureHelper(
        activity = activity,
        fileResolver = fileMetadataExtractor,
        cacheDirProvider = internalFileHelper,
        filePrefix = "video_",
        fileSuffix = ".mp4",
        checkIntentAction = MediaStore.ACTION_VIDEO_CAPTURE,
        resultContract = ActivityResultContracts.CaptureVideo()
    )

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        helper.onActivityCreate()
    }
}
