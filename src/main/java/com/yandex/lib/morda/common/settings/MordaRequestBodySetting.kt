/*
 * Holds one card entry of the request body's settings array.
 */
package com.yandex.lib.morda.common.settings

data class MordaRequestBodySetting(
    val topicCard: String,
    val type: String,
    val state: Int,
)
