/*
 * Holds one PDF URL as a nullable string, compared and copied by value.
 */
package com.yandex.browser.pdf.domain.model

data class PdfUrlHolder(
    val url: String?,
)
