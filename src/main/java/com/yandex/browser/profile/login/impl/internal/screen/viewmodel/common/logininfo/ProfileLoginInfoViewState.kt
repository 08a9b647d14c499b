package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Current state of the login info card.
 */
data class ProfileLoginInfoViewState(
    val title: String,
    val email: String?,
    val avatarBitmap: ImageBitmap,
    val isPlusVisible: Boolean,
    val isDataNotSyncedVisible: Boolean,
    val isNoNetworkVisible: Boolean,
    val isChildVisible: Boolean,
    val isClickable: Boolean,
)
