/*
 * Builds the content for a navigation destination in three forms: a function that returns a
 * composable lambda with an AnimatedVisibilityScope receiver, a plain composable function, and a
 * class whose invoke operator is composable. Each form wraps its screen in AppTheme, picking dark
 * or light by passing the collected ThemeViewModel state to isDark, and sets text selection colors
 * from the extended brand palette. The two function forms read the store from
 * LocalActivityComponent and show their screen only after the store's states report initialized,
 * drawing StatusBar until then. The class hands that gating to StoreInitializationAwareContent and
 * builds its QR strategy from the back stack entry's arguments.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.experiments.ExperimentsScreen
import com.yandex.auth.authenticator.experiments.ExperimentsScreenViewModel
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.qr.QrPlace
import com.yandex.auth.authenticator.library.ui.components.screens.QrReaderScreen
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

/**
 * Returns the lambda instead of composing directly, so a caller can pass it wherever a content
 * block taking a back stack entry is expected; the entry is never read.
 */
internal fun NavigationSetupContent(
    themeViewModel: ThemeViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { entry ->
    AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
        // The colors are passed by position: brand is the handle color and brandYellow is the
        // selection background, the same pairing the named arguments below spell out.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                ExtendedTheme.colors.brand,
                ExtendedTheme.colors.brandYellow,
            )
        ) {
            // The screen is shown only once the main store reports that it has been initialized.
            val component: ActivityComponent = LocalActivityComponent.current
            val store = component.store
            // produceState starts at false, so the first composition always takes the else branch.
            // Its producer runs in a coroutine tied to this composition and re-emits each flag, so
            // a sequence of false then true switches to the screen on the next recomposition.
            val isStoreInitialized by produceState(false) {
                store.states.map { it.initialized }.collect { status ->
                    value = status
                }
            }
            if (isStoreInitialized) {
                val viewModels: ViewModelsComponent = LocalViewModelsComponent.current
                ExperimentsScreen(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel<ExperimentsScreenViewModel>(
                        factory = viewModelFactory {
                            // The factory returns the instance held by ViewModelsComponent instead
                            // of building a new one, and viewModel() calls it only when no
                            // ExperimentsScreenViewModel is stored yet for the current owner.
                            initializer { viewModels.experimentsScreenViewModel }
                        }
                    )
                )
            } else {
                StatusBar {}
            }
        }
    }
}

@Composable
@Suppress("FunctionNaming")
internal fun NavigationSetupContent(
    themeViewModel: ThemeViewModel,
    qrHandlerProvider: QrHandlerProvider,
    @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
    @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
) {
    AppTheme(
        useDarkTheme = isDark(themeViewModel.state.collectAsState().value),
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            // Applies the same gating as the lambda form, again starting from false until the
            // store emits.
            val store = LocalActivityComponent.current.store
            // Mirrors the store's "initialized" flag into composition state.
            val isInitialized by produceState(false) {
                store.states.map { it.initialized }.collect { value = it }
            }
            if (isInitialized) {
                // The AddAccount strategy is created again on every recomposition of this branch,
                // because the call is not remembered.
                QrReaderScreen(
                    modifier = Modifier.fillMaxSize(),
                    strategy = qrHandlerProvider.createQrCommonStrategy(QrPlace.AddAccount),
                )
            } else {
                StatusBar {}
            }
        }
    }
}

/**
 * Holds both dependencies so that one instance can be invoked like a composable function for each
 * navigation entry.
 */
internal class NavigationSetupContent(
    private val themeViewModel: ThemeViewModel,
    private val qrHandlerProvider: QrHandlerProvider,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AppTheme(
            isDark(themeViewModel.state.collectAsState().value)
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow,
                ),
            ) {
                // Shows the QR reader only once the main store reports it is initialized
                StoreInitializationAwareContent {
                    // The context is read here, inside composition, because the callback below
                    // runs later, outside composition, where LocalContext cannot be read.
                    val context = LocalContext.current

                    // The place is built from the entry's arguments, which may be null, and the
                    // callback passes the captured context and its own argument on to
                    // openWebAuthN.
                    QrReaderScreen(
                        modifier = Modifier
                            .fillMaxSize(),
                        qrHandlerProvider.createQrCommonStrategy(
                            QrPlace.AccountQr.create(
                                backStackEntry.arguments
                            ),
                            { openWebAuthN(context, it) },
                        )
                    )
                }
            }
        }
    }
}
