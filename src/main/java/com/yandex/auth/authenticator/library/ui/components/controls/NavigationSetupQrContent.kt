/*
 * Shows the login QR scanner as a navigation destination, wrapped in AppTheme with brand
 * text-selection colors. The dark flag comes from ThemeViewModel state. The scanner appears only
 * after the activity store reports itself initialized. Each scanned QR content is passed to
 * openWebAuthN with the current Context.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.qr.QrPlace
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.QrReaderScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.arkivanov.mvikotlin.extensions.coroutines.states

internal class NavigationSetupQrContent(
    private val themeViewModel: ThemeViewModel,
    private val qrHandlerProvider: QrHandlerProvider,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // collectAsState subscribes during composition, so each new theme state recomposes this
        // tree; isDark turns that state into AppTheme's flag.
        AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
            // Every text field below uses the brand color for selection handles and brandYellow
            // for the selection highlight.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow,
                ),
            ) {
                val store = consumeActivityComponent().store
                // Starts as false and takes the initialized flag of each state the store emits;
                // produceState has no keys, so collection starts once and runs while this stays
                // composed.
                val initialized by produceState(false) {
                    store.states.collect {
                        value = it.initialized
                    }
                }
                // Until initialization, only an empty StatusBar is drawn and no QR strategy is
                // created.
                if (initialized) {
                    // Read during composition because the callback below runs later, outside
                    // composition, where LocalContext is unavailable.
                    val context = LocalContext.current
                    QrReaderScreen(
                        Modifier.fillMaxSize(),
                        qrHandlerProvider.createQrCommonStrategy(QrPlace.LoginQr) {
                            openWebAuthN(context, it)
                        },
                    )
                } else {
                    StatusBar {}
                }
            }
        }
    }
}
