package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.qr.QrPlace
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.QrReaderScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

@Composable
@Suppress("FunctionNaming")
internal fun NavigationSetupContent(
    themeViewModel: ThemeViewModel,
    qrHandlerProvider: QrHandlerProvider,
    @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
    @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
) {
    AppTheme(
        useDarkTheme = themeViewModel.themeStateFlow.isDarkTheme,
    ) {
        // Selection colours are read inside AppTheme's content, so they follow whichever theme it
        // applies, dark or light.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            // Nothing below may show the QR reader until this store has reported itself
            // initialized.
            val store = rememberLogin<ActivityComponent>().store
            // Mirrors the store's "initialized" flag into composition state.
            val isInitialized by produceState(false) {
                store.states.map { it.initialized }.collect { value = it }
            }
            // Stays in the status-bar branch if the store never emits or never reports
            // initialized.
            if (isInitialized) {
                QrReaderScreen(
                    modifier = Modifier.fillMaxSize(),
                    qrStrategy = qrHandlerProvider.createQrCommonStrategy(QrPlace.AddAccount),
                )
            } else {
                StatusBar {}
            }
        }
    }
}
