package com.yandex.browser.div.profile.extension.passport

import android.graphics.drawable.Drawable

/**
 * Display name, subtitle and avatar may be null (a login without an avatar passes none).
 */
data class DivPassportAccountInfo(
    val displayName: String?,
    val subtitle: String?,
    val avatar: Drawable?,
    val isChild: Boolean,
    val hasPlus: Boolean,
    val isSyncDisabled: Boolean,
    val isExpired: Boolean,
    val isOffline: Boolean,
)
