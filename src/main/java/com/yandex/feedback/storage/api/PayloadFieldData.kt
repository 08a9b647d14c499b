/*
 * Wraps the single string value of one payload field.
 */
package com.yandex.feedback.storage.api

data class PayloadFieldData(
    val value: String
)
