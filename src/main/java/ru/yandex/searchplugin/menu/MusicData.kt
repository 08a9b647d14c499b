/*
 * Immutable snapshot of menu music state; every field defaults to null or false.
 */
package ru.yandex.searchplugin.menu

import android.graphics.Bitmap

data class MusicData(
    val isShowing: Boolean = false,
    val cover: Bitmap? = null,
    val title: String? = null,
    val artist: String? = null,
    val isPlaying: Boolean = false
)
