package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.content.Context
import android.util.AttributeSet

import ru.yandex.mt.camera.CameraContainerAbs

/**
 * The zoomable container of the full camera screen (mt_camera_container in mt_camera_open_view).
 * JvmOverloads generates the (Context, AttributeSet) constructor that XML layout inflation calls.
 */
class CameraOpenContainer @JvmOverloads constructor(
        context : Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int =  0) : CameraContainerAbs(context, attrs, defStyleAttr)
