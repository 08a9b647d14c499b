/*
 * One selectable feedback category: an id, a title and whether it is checked.
 */
package com.yandex.smartcamera.multiplatform.feedback.data

data class FeedbackCategoryState(
    val id: String,
    val title: String,
    val checked: Boolean
)
