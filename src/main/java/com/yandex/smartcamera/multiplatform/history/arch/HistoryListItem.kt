/*
 * Holds the display strings for one history row plus its removal-in-progress flag.
 */
package com.yandex.smartcamera.multiplatform.history.arch

data class HistoryListItem(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val image: String,
    val imageFull: String,
    val isRemoving: Boolean,
)
