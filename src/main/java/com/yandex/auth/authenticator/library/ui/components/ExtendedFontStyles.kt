/*
 * Collects the app's named Compose text styles into one value, so they can be passed or provided
 * together as a unit.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.ui.text.TextStyle

/**
 * Every field is required with no default, so adding a field breaks each constructor call, while
 * copy(...) can override single styles for a variant.
 */
data class ExtendedFontStyles(
    val serviceSymbol: TextStyle,
    val surfaceTitle: TextStyle,
    val landingScreenTitle: TextStyle,
    val buttonLabel: TextStyle,
    val standardText: TextStyle,
    val avatarBrickTitle: TextStyle,
    val cellSubtitle: TextStyle,
    val subtitle: TextStyle,
    val password: TextStyle,
    val tabBarTitle: TextStyle,
    val messagePanelTitle: TextStyle,
    val mediumTitle: TextStyle,
    val navBarTitle: TextStyle,
    val addAccountScreenMainText: TextStyle,
    val pinTitle: TextStyle,
    val numpad: TextStyle,
    val loginDetails: TextStyle,
    val migrationPromptTitle: TextStyle,
    val landingScreenEmptyTitle: TextStyle,
    val promptTitle: TextStyle,
    val challengeTitle: TextStyle,
    val challengeCode: TextStyle,
    val captionM: TextStyle,
)
