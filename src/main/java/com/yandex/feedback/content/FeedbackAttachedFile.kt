/*
 * Immutable pair of a file path and its MIME type.
 */
package com.yandex.feedback.content

data class FeedbackAttachedFile(
    val path: String,
    val mimeType: String,
)
