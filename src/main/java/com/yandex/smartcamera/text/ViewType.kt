package com.yandex.smartcamera.text

/**
 * What the recognized text was taken from: the live camera, a taken picture or a picture from the
 * gallery. Reporter receives it unboxed, as its ordinal + 1.
 */
enum class ViewType {
    CAMERA,
    PICTURE,
    PICTURE_GALLERY,
}
