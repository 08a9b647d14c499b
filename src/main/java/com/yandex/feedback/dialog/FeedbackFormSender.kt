package com.yandex.feedback.dialog

import com.yandex.feedback.network.FeedbackData

/**
 * Sends the feedback form's report (FeedbackFormStateController.handleSendReportClick). [retry]
 * starts the whole send again; [close] clears the saved draft and closes the form.
 */
interface FeedbackFormSender {
    fun sendReport(data: FeedbackData, retry: () -> Unit, close: () -> Unit)
}
