/*
 * Holds an account's display name and subtitle, which may be null, a required avatar drawable, and
 * boolean status flags.
 */
package com.yandex.browser.div.profile.extension.passport

import android.graphics.drawable.Drawable

data class DivPassportAccountInfo(
    val displayName: String?,
    val subtitle: String?,
    val avatar: Drawable,
    val isChild: Boolean,
    val hasPlus: Boolean,
    val isSyncDisabled: Boolean,
    val isExpired: Boolean,
    val isOffline: Boolean,
)
