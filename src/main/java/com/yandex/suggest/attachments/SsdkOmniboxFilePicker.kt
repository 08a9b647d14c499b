/*
 * Lets the user pick one or several documents with the system document picker and passes the
 * chosen URIs to SsdkOmniboxFileResolver, tagged as FILE_PICKER. onActivityCreate must run first
 * because it creates both launchers that pickFile uses. pickFile then stores the handler that the
 * result callbacks read later. A remote config flag decides whether the single or the multiple
 * launcher is used.
 */
package com.yandex.suggest.attachments

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.yazeka.attachments.presentation.YazekaSsdkOmniboxFileDataHandler

class SsdkOmniboxFilePicker(
    activity: YandexBrowserMainActivity,
    private val fileResolver: SsdkOmniboxFileResolver
) : ActivityCreate {
    private val activity: AppCompatActivity = activity
    private lateinit var fileHandler: SsdkOmniboxFileDataHandler
    private lateinit var pickFileLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var pickMultipleFilesLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Registration happens during activity creation because AndroidX result launchers must be
     * registered before the activity is started.
     */
    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        pickFileLauncher = activity.registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri ->
            if (uri != null) {
                // A null URI means the picker was cancelled, so nothing is resolved.
                fileResolver.resolveFiles(listOf(uri), fileHandler, SsdkOmniboxFileData.Source.FILE_PICKER)
            }
        }

        pickMultipleFilesLauncher = activity.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { uris ->
            fileResolver.resolveFiles(uris, fileHandler, SsdkOmniboxFileData.Source.FILE_PICKER)
        }
    }

    fun pickFile(fileHandler: YazekaSsdkOmniboxFileDataHandler, mimeTypes: Array<String>) {
        this.fileHandler = fileHandler
        val isMultipleFilesAllowed = ConfigCore.getParam(
            Features.OMNIBOX_ATTACHMENTS,
            "is_multiple_attachments_enabled",
            false
        )
        // The flag defaults to false, so without config only one file can be chosen.
        if (isMultipleFilesAllowed) {
            pickMultipleFilesLauncher.launch(mimeTypes)
        } else {
            pickFileLauncher.launch(mimeTypes)
        }
    }
}
