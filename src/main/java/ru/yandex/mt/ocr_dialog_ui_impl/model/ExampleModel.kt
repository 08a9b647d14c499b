/*
 * An immutable usage-example record: a sentence with its translation, the paired words, and
 * nullable attribution fields.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.model

data class ExampleModel(
    val id: String,
    val title: String,
    val original: String,
    val translation: String,
    val srcWord: String,
    val dstWord: String,
    val type: String,
    val author: String?,
    val translator: String?,
    val year: Int?,
    val director: String?,
    val originalTitle: String?,
    val url: String?
)
