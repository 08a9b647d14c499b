package com.yandex.feedback.snackbar

import com.yandex.yazeka.R

/**
 * Snackbar для повторного прикрепления аттачмента
 */
data object DuplicateAttachment : FeedbackSnackbar(titleRes = R.string.feedback_duplicate_attachment_error, icon = R.drawable.feedback_form_circle_info_24)
