/*
 * Holds nullable display texts for a code-entry form, including its error messages.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes and that property
 * stays null.
 */
@Serializable
data class PresetOptions(
    val title: String? = null,
    val description: String? = null,
    val submitButtonText: String? = null,
    val codeInputPlaceholder: String? = null,
    val codeInputA11YLabel: String? = null,
    val errorEmptyDigitalCode: String? = null,
    val errorWrongDigitalCode: String? = null,
    val errorWrongCodeLength: String? = null,
)
