/*
 * Holds an avatar bitmap together with the size to draw it at.
 */
package com.yandex.browser.profile.login.impl.internal.view

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp

internal data class ProfileLoginChildAvatarParams(
    val bitmap: ImageBitmap,
    val size: Dp,
)
