/*
 * Declares the set of colors that the profile login screens read for balloon backgrounds, the
 * avatar outline, the migration and sync buttons, and the account deletion highlight.
 */
package com.yandex.browser.profile.login.impl.internal.theme

import androidx.compose.ui.graphics.Color

data class ProfileLoginCustomColors(
    val backgroundBalloon: Color,
    val backgroundButtonBalloon: Color,
    val avatarProfileOutline: Color,
    val migrationContinueBackgroundColor: Color,
    val migrationContinueTextColor: Color,
    val syncFirstOptionButtonColor: Color,
    val syncFirstOptionButtonTextColor: Color,
    val deleteYandexAccountHighlightColor: Color,
)
