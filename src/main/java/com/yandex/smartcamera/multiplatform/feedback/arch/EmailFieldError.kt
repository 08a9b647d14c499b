package com.yandex.smartcamera.multiplatform.feedback.arch

/** State of the form's email field; NOT_VALID comes first, as the error text reads ordinal 0. */
enum class EmailFieldError {
    NOT_VALID,
    NONE,
}
