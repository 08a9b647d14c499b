package com.yandex.smartcamera.multiplatform.feedback.arch

/** State of the form's feedback text field; SHORT_TEXT comes first, as the error text reads ordinal 0. */
enum class FeedbackFieldError {
    SHORT_TEXT,
    NONE,
}
