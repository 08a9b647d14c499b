/*
 * A camera container view that fills itself with the mt_camera_lite_container layout when it is
 * constructed.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.yandex.yazeka.R

import ru.yandex.mt.camera.CameraContainerAbs

class CameraLiteContainer @JvmOverloads constructor(
        context : Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int =  0) : CameraContainerAbs(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated views directly as children of this
        // container.
        View.inflate(context, R.layout.mt_camera_lite_container, this)
    }
}
