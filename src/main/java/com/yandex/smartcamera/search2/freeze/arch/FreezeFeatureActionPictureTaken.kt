package com.yandex.smartcamera.search2.freeze.arch

class FreezeFeatureActionPictureTaken(val startTime: Long, val data: ByteArray) : FreezeFeatureAction {
    /**
     * An array's hashCode is identity-based, so logs tell instances apart without dumping the
     * image bytes.
     */
    override fun toString(): String = "PictureTaken(${data.hashCode()})"
}
