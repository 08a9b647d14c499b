package ru.yandex.searchplugin.lib.ntp.bottombar

import android.graphics.Bitmap

/**
 * The bottom bar's profile button. Its data is built from the signed-in account; the button
 * rebinds only when the data differs from what it shows.
 */
class ProfileButtonConfig {

    data class ProfileData(
        val hasPlus: Boolean,
        val isChild: Boolean,
        val avatar: Bitmap?,
        val username: String?,
    )
}
