package ru.yandex.mt.translate.realtime.ocr.impl.camera

/**
 * A camera size with the rotation angle, in degrees, it is seen under.
 */
data class CameraSessionSize(@JvmField val angle: Int, @JvmField val width: Int, @JvmField val height: Int)
