package com.yandex.smartcamera.multiplatform.feedback.arch

internal data class FormContent(
    val feedbackText: String,
    val email: String,
    val categories: List<String>,
) {

    constructor(
        email: String,
        categories: List<String> = emptyList(),
    ) : this("", email, categories)

    /**
     * Declared in the body, so data-class equals, hashCode and toString ignore it.
     */
    val emailRegex = Regex("^[a-zA-Z0-9.!#\$%&'*+\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\$")
}
