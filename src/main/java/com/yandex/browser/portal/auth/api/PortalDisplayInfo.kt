/*
 * Display values for a portal account: names, email, avatar drawable and flags.
 */
package com.yandex.browser.portal.auth.api

import android.graphics.drawable.Drawable

data class PortalDisplayInfo(
    val primaryDisplayName: String,
    val secondaryDisplayName: String,
    val email: String,
    val avatar: Drawable,
    val hasPlus: Boolean,
    val isChild: Boolean
)
