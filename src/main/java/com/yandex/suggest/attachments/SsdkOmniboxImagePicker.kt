/*
 * Registers single and multiple photo-picker launchers during activity creation and sends their
 * results to SsdkOmniboxFileResolver, tagged as GALLERY. The launchers stay null until
 * onActivityCreate runs. Results go to whatever the public fileHandler field holds when they
 * arrive.
 */
package com.yandex.suggest.attachments

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.yazeka.attachments.presentation.YazekaSsdkOmniboxFileDataHandler

class SsdkOmniboxImagePicker(
    activity: YandexBrowserMainActivity,
    private val fileResolver: SsdkOmniboxFileResolver,
    val filePicker: SsdkOmniboxFilePicker
) : ActivityCreate {
    private val activity: AppCompatActivity = activity
    var fileHandler: YazekaSsdkOmniboxFileDataHandler? = null
    var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var pickMultipleImagesLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        pickImageLauncher = activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                // If fileHandler is null when a result arrives, the picked image is dropped
                // without being resolved.
                fileHandler?.let { handler ->
                    fileResolver.resolveFiles(
                        listOf(uri),
                        handler,
                        SsdkOmniboxFileData.Source.GALLERY
                    )
                }
            }
        }
        // The multiple picker returns a list, which is empty when cancelled, and resolveFiles
        // ignores an empty list.
        pickMultipleImagesLauncher = activity.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia()
        ) { uris ->
            fileHandler?.let { handler ->
                fileResolver.resolveFiles(uris, handler, SsdkOmniboxFileData.Source.GALLERY)
            }
        }
    }
}
