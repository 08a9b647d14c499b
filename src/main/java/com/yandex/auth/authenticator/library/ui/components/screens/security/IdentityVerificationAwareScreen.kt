/*
 * Shows the wrapped content only once the authenticator reports the user as authenticated, and
 * otherwise shows an identity verification screen that fits the current status. It collects four
 * state flows with lifecycle awareness: authentication status, data protection type, the view
 * model's loading flag and the theme. Any new emission recomposes the screen and can swap the
 * displayed screen. Everything is drawn inside the app theme, with brand text selection colors and
 * the status bar. When a master password is set, the UNAUTHENTICATED and CANCELLED statuses go to
 * a master password screen, and DISABLED and UNAVAILABLE get their own screens.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import android.widget.Toast
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.IdentityVerificationAwareScreenViewModel

/**
 * if authentication is necessary, shows identity verification screen instead of content()
 */
@Composable
fun IdentityVerificationAwareScreen(
    authenticator: Authenticator,
    themeViewModel: ThemeViewModel,
    modifier: Modifier = Modifier,
    viewModel: IdentityVerificationAwareScreenViewModel = LocalViewModelsComponent.current.let { component ->
        viewModel(
            factory = viewModelFactory {
                // The factory returns the instance the component already holds instead of building
                // one. viewModel() then keeps it in the current ViewModelStoreOwner, so
                // recompositions reuse the same object.
                initializer { component.identityVerificationAwareScreenViewModel }
            }
        )
    },
    content: @Composable () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. On resume the latest status is read,
    // so a status change made in the background still switches the screen.
    val authenticationStatus by authenticator.authenticationStatus.collectAsStateWithLifecycle()
    val dataProtectionType by authenticator.dataProtectionType.collectAsStateWithLifecycle()
    // The loading flag is passed only to the screens that take callbacks. The master password
    // screen gets the view model itself instead.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val theme by themeViewModel.state.collectAsStateWithLifecycle()

    // The context is read during composition because the click lambdas below are not composable
    // and cannot read LocalContext themselves.
    val context = LocalContext.current

    // The collected theme decides whether the dark palette is used for this subtree and every
    // verification screen.
    AppTheme(isDark(theme)) {
        // Every text field below uses these selection colors: brand for the handles and
        // brandYellow for the highlighted background.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow
            )
        ) {
            StatusBar {
                // The status alone picks the screen. Statuses not matched here render nothing
                // inside the status bar.
                when (authenticationStatus) {
                    Authenticator.Status.AUTHENTICATED -> content()
                    Authenticator.Status.UNAUTHENTICATED -> {
                        // With a master password set, the screen receives the authenticator and
                        // view model directly and handles its own unlock actions, rather than
                        // through callbacks from here.
                        if (dataProtectionType.isMasterPasswordSet) {
                            IdentityVerificationUnauthenticatedScreenWithMasterPasswordScreen(
                                authenticator = authenticator,
                                viewModel = viewModel,
                                modifier = modifier,
                            )
                        } else {
                            // The logo secret click copies the support info and then confirms it
                            // with a short toast. The button tells the view model first and then
                            // asks the authenticator to check again with forced = true.
                            IdentityVerificationUnauthenticatedScreen(
                                modifier = modifier,
                                loading = isLoading,
                                onLogoSecretClick = {
                                    viewModel.copySupportInfoToClipboard()
                                    Toast
                                        .makeText(context, R.string.yandex_key_uuid_copied_message, Toast.LENGTH_SHORT)
                                        .show()
                                },
                                onButtonClick = {
                                    viewModel.onRecheckAuthenticationClicked()
                                    authenticator.checkAuthentication(forced = true)
                                }
                            )
                        }
                    }
                    Authenticator.Status.DISABLED -> {
                        // A disabled status gives no recheck. The button only forwards to the
                        // authenticator's goToSettings.
                        IdentityVerificationDisabledScreen(
                            modifier = modifier,
                            loading = isLoading,
                            onLogoSecretClick = {
                                viewModel.copySupportInfoToClipboard()
                                Toast
                                    .makeText(context, R.string.yandex_key_uuid_copied_message, Toast.LENGTH_SHORT)
                                    .show()
                            },
                            onButtonClick = authenticator::goToSettings
                        )
                    }
                    Authenticator.Status.UNAVAILABLE -> {
                        // An unavailable status offers no button action, only the support info
                        // copy from the logo.
                        IdentityVerificationUnavailableScreen(
                            modifier = modifier,
                            loading = isLoading,
                            onLogoSecretClick = {
                                viewModel.copySupportInfoToClipboard()
                                Toast
                                    .makeText(context, R.string.yandex_key_uuid_copied_message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        )
                    }
                    Authenticator.Status.CANCELLED -> {
                        // CANCELLED takes the same master password branch as UNAUTHENTICATED.
                        if (dataProtectionType.isMasterPasswordSet) {
                            IdentityVerificationUnauthenticatedScreenWithMasterPasswordScreen(
                                authenticator = authenticator,
                                viewModel = viewModel,
                                modifier = modifier,
                            )
                        } else {
                            // This screen wires the same copy action and forced recheck as the
                            // unauthenticated screen. Only the composable shown differs.
                            IdentityVerificationCancelledScreen(
                                modifier = modifier,
                                loading = isLoading,
                                onLogoSecretClick = {
                                    viewModel.copySupportInfoToClipboard()
                                    Toast
                                        .makeText(context, R.string.yandex_key_uuid_copied_message, Toast.LENGTH_SHORT)
                                        .show()
                                },
                                onButtonClick = {
                                    viewModel.onRecheckAuthenticationClicked()
                                    authenticator.checkAuthentication(forced = true)
                                }
                            )
                        }
                    }
                    else -> {}
                }
            }

        }
    }
}
