package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.qr.QrPlace
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.QrReaderScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupContent(
    private val themeViewModel: ThemeViewModel,
    private val qrHandlerProvider: QrHandlerProvider,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The theme flow is collected as Compose state, so a theme change recomposes this whole
        // screen in the new theme.
        AppTheme(
            isDarkTheme(themeViewModel.themeStateFlow.collectAsState())
        ) {
            // Text selection handles and highlights inside the QR reader use the brand colours
            // instead of the default ones.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow,
                ),
            ) {
                // Shows the QR reader only once the main store reports it is initialized
                StoreInitializationAwareContent {
                    // Read inside the composition because the QR callback below is built from this
                    // context.
                    val context = LocalContext.current

                    // The back stack entry's arguments, which may be null, are handed to the
                    // account QR place that the scan strategy works with.
                    QrReaderScreen(
                        modifier = Modifier
                            .fillMaxSize(),
                        qrHandlerProvider.createQrCommonStrategy(
                            QrPlace.AccountQr.create(
                                backStackEntry.arguments
                            ),
                            navigationSetupQrCallback(context)
                        )
                    )
                }
            }
        }
    }
}
