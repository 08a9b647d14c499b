/*
 * Success snackbar whose title resource is formatted with the recipient email, shown on a green
 * background read from the feedback form colour resource.
 */
package com.yandex.feedback.snackbar

import android.content.Context

import androidx.core.content.ContextCompat

import com.yandex.yazeka.R

/**
 * Snackbar об окончании отправки
 */
data class SendingComplete(val email: String) :
    FeedbackSnackbar(
        titleRes = R.string.feedback_form_report_sent_on_email,
        icon = R.drawable.feedback_form_check_24,
        background = { context: Context -> ContextCompat.getColor(context, R.color.feedback_form_green) }
    ) {
    override fun getText(context: Context): String {
        // The email fills the format argument of the title string.
        return context.getString(titleRes, email)
    }
}
