package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The icon of the login suggest balloon: the ID logo, or the avatar of the account that is signed
 * in on the web or whose sign-in expired.
 */
sealed interface ProfileLoginSuggestBalloonIcon {
    data object Id : ProfileLoginSuggestBalloonIcon

    data class WebSignIn(
        val hasPlus: Boolean,
        val avatarBitmap: ImageBitmap,
        val isChild: Boolean,
    ) : ProfileLoginSuggestBalloonIcon

    data class Expired(
        val hasPlus: Boolean,
        val avatarBitmap: ImageBitmap,
        val isChild: Boolean,
    ) : ProfileLoginSuggestBalloonIcon
}
