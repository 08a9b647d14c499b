/*
 * Feedback form input: the text, the email and the category states, plus an email pattern.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState

internal data class FormContent(
    val feedbackText: String,
    val email: String,
    val categories: List<FeedbackCategoryState>,
) {

    /**
     * Starts with empty feedback text and, unless categories are given, an empty category list.
     */
    constructor(
        email: String,
        categories: List<FeedbackCategoryState> = emptyList(),
    ) : this("", email, categories)

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString. Each domain label has 1 to 63 characters and starts and ends with a letter or
     * digit.
     */
    val emailRegex = Regex("^[a-zA-Z0-9.!#\$%&'*+\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\$")
}
