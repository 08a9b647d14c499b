/*
 * Describes what the error zero page displays as one immutable value: progress, an optional error
 * text key, an optional button mode and action, and whether an error image shows.
 */
package com.yandex.passport.sloth.ui.error

internal data class ZeroPageState(
    val isShowProgress: Boolean,
    val errorText: ErrorText?,
    val buttonMode: ButtonMode?,
    val buttonAction: ButtonAction?,
    val isShowErrorImage: Boolean,
) {

    enum class ErrorText {
        ERROR_UNEXPECTED,
        ERROR_404,
        ERROR_CONNECTION_LOST,
        BACK_BUTTON,
        FATAL_ERROR_DIALOG_TEXT,
        FATAL_ERROR_DIALOG_BUTTON,
        DEBUG_INFORMATION_TITLE,
        TRY_AGAIN,
        BLOCKED_URL,
        CLOSE
    }

    enum class ButtonMode {
        HIDDEN,
        CANCEL,
        CLOSE
    }

    companion object {
        /**
         * This is the starting state. Only the progress indicator shows, and with the error text,
         * button mode and button action all null there is no message, no button and no error
         * image.
         */
        val Default: ZeroPageState = ZeroPageState(
            isShowProgress = true,
            errorText = null,
            buttonMode = null,
            buttonAction = null,
            isShowErrorImage = false
        )
    }
}
