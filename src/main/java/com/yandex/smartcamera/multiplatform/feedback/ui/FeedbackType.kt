package com.yandex.smartcamera.multiplatform.feedback.ui

/**
 * What the feedback form shows. FormViewState carries it as an int, the constant's ordinal + 1.
 */
enum class FeedbackType {
    Positive,
    Negative,
    Progress,
    NetworkError,
    UnknownError;

    companion object {
        /** The constant an int type stands for (ordinal + 1). */
        fun of(type: Int): FeedbackType = entries[type - 1]
    }
}
