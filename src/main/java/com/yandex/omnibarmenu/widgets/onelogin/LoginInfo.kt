package com.yandex.omnibarmenu.widgets.onelogin

import android.graphics.drawable.Drawable

/**
 * Display data for one account; every field but the avatar is non-null.
 */
internal data class LoginInfo(
    val primaryDisplayName: String,
    val secondaryDisplayName: String,
    val email: String,
    val avatar: Drawable?,
    val hasPlus: Boolean,
    val isChild: Boolean
)
