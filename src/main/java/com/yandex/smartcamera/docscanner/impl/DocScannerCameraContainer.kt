/*
 * A camera container view that inflates its document-scanner layout into itself when constructed;
 * the JvmOverloads constructor lets XML inflation pass attributes and a style.
 */
package com.yandex.smartcamera.docscanner.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.yazeka.R
import ru.yandex.mt.camera.CameraContainerAbs

class DocScannerCameraContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CameraContainerAbs(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.smartcamera_doc_scanner_camera_container, this)
    }
}
