/*
 * Maps identity-verification states onto GenericAuthenticationAwareScreen, with each composable
 * choosing the string resources and the callbacks it forwards. Loading and the logo callback pass
 * through in every state, while the button title and button callback are only given to the
 * unauthenticated and disabled states. The cancelled state has no layout of its own and renders
 * the unauthenticated screen.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.R

@Composable
internal fun IdentityVerificationUnauthenticatedScreen(
    modifier: Modifier = Modifier,
    loading: Boolean,
    onLogoSecretClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Only a message is given here, with no title, unlike the unavailable and disabled states.
    GenericAuthenticationAwareScreen(
        modifier = modifier,
        message = R.string.yandex_key_verify_user_title,
        buttonTitle = R.string.yandex_key_authenticate_button_title,
        loading = loading,
        onButtonClick = onButtonClick,
        onLogoSecretClick = onLogoSecretClick,
    )
}

@Composable
internal fun IdentityVerificationUnavailableScreen(
    modifier: Modifier = Modifier,
    loading: Boolean,
    onLogoSecretClick: () -> Unit
) {
    // Neither buttonTitle nor onButtonClick is passed, so this state wires up no button action,
    // only the logo callback and loading flag.
    GenericAuthenticationAwareScreen(
        modifier = modifier,
        title = R.string.yandex_key_unsupported_device_title,
        message = R.string.yandex_key_unsupported_device_text,
        loading = loading,
        onLogoSecretClick = onLogoSecretClick,
    )
}

@Composable
internal fun IdentityVerificationDisabledScreen(
    modifier: Modifier = Modifier,
    loading: Boolean,
    onLogoSecretClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // The button title points the user to settings, but what happens on tap is decided entirely by
    // the caller's onButtonClick.
    GenericAuthenticationAwareScreen(
        modifier = modifier,
        title = R.string.yandex_key_verification_disabled_title,
        message = R.string.yandex_key_verification_disabled_text,
        buttonTitle = R.string.yandex_key_go_to_settings_button_title,
        loading = loading,
        onButtonClick = onButtonClick,
        onLogoSecretClick = onLogoSecretClick,
    )
}

@Composable
internal fun IdentityVerificationCancelledScreen(
    modifier: Modifier = Modifier,
    loading: Boolean,
    onLogoSecretClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Cancelled delegates wholesale to the unauthenticated screen, so the two states show the same
    // text and button, and any edit to that screen changes both.
    IdentityVerificationUnauthenticatedScreen(
        modifier = modifier,
        loading = loading,
        onLogoSecretClick = onLogoSecretClick,
        onButtonClick = onButtonClick,
    )
}
