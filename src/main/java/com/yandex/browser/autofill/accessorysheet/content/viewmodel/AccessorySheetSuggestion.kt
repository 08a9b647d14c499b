/*
 * One sheet entry: its type, the text to fill or copy, and a flag that marks copies as sensitive.
 */
package com.yandex.browser.autofill.accessorysheet.content.viewmodel

data class AccessorySheetSuggestion(
    val type: String,
    val data: String,
    val isSensitive: Boolean
)
