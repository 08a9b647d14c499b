/*
 * Carries the feedback form's inputs: a title string resource, attached files, an optional source,
 * a star count, autofill statistics and prefilled template text.
 */
package com.yandex.feedback.dialog

import androidx.annotation.StringRes
import com.yandex.browser.autofill.AutofillStatistics
import com.yandex.feedback.content.FeedbackAttachedFile

data class FeedbackFormArgs(
    @StringRes val title: Int,
    val attachments: ArrayList<FeedbackAttachedFile>,
    val source: Int?,
    val starCount: Int,
    val autofillStatistics: AutofillStatistics?,
    val templateInputText: String?,
)
