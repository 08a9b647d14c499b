/*
 * Turns a gallery pick into an ImageReceived action with the GALLERY source; a null Uri, as from a
 * cancelled pick, is ignored. It reads fragment.controller, so a result that arrives while no
 * controller exists throws.
 */
package com.yandex.smartcam.screen

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.controller.tca.Action

internal class SmartCameraScreenResultCallback(private val fragment: SmartCameraScreenFragment) :
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let {
            fragment.controller.store.send(Action.ImageReceived(SearchImage(
                uri = result,
                from = SearchImageFrom.GALLERY)
            ))
        }
    }
}
