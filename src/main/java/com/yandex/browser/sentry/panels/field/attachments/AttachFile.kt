/*
 * Holds a file's URI and display name as plain strings, with value equality.
 */
package com.yandex.browser.sentry.panels.field.attachments

data class AttachFile(
    val fileUri: String,
    val fileName: String
)
