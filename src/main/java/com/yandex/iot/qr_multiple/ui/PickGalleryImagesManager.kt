/*
 * Registers two image pickers on the activity through ScanQrContract, one for several images and
 * one for a single image. A non-empty pick is wrapped as a list and passed to onAction as
 * NewGalleryImages from the activity's lifecycle scope. An empty list or a null pick sends
 * nothing.
 */
package com.yandex.iot.qr_multiple.ui

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.iot.qr_multiple.ui.model.QrAction
import kotlinx.coroutines.launch

class PickGalleryImagesManager(
    val activity: ComponentActivity,
    val onAction: (QrAction) -> Unit
) {

    /**
     * Registered at construction, so the manager must exist before the activity is started.
     */
    val selectImagesLauncher = activity.registerForActivityResult(
        ScanQrContract(3)
    ) { result ->
        // The merged contract hands its result on untyped: mode 3 gives the picked images.
        val list = result as List<Uri>
        if (list.isNotEmpty()) {
            activity.lifecycleScope.launch {
                onAction(QrAction.NewGalleryImages(list))
            }
        }
    }

    val selectSingleImageLauncher = activity.registerForActivityResult(
        ScanQrContract(2)
    ) { result ->
        val uri = result as Uri?
        if (uri != null) {
            val list = listOf(uri)
            activity.lifecycleScope.launch {
                onAction(QrAction.NewGalleryImages(list))
            }
        }
    }

}
