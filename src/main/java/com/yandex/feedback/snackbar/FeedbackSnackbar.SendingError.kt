package com.yandex.feedback.snackbar

import com.yandex.yazeka.R

/**
 * Snackbar об ошибке отправки
 */
data class SendingError(val action: () -> Unit) : FeedbackSnackbar(
    duration = 10_000,
    titleRes = R.string.feedback_form_report_sending_error,
    icon = R.drawable.feedback_form_circle_info_24,
    actionTextRes = R.string.feedback_form_report_send_again,
    callback = { action() }
)
