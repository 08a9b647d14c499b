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
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

internal fun NavigationSetupContent(
    themeViewModel: ThemeViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { entry ->
    AppTheme(isDarkTheme(themeViewModel)) {
        // Handle uses brand, the selection highlight uses brandYellow, for all text inside.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                ExtendedTheme.colors.brand,
                ExtendedTheme.colors.brandYellow,
            )
        ) {
            // The screen is shown only once the main store reports that it has been initialized.
            val component: ActivityComponent = activityComponent
            val store = component.store
            // Starts as false, so the first frame always shows the placeholder until the store
            // emits. Collection is cancelled when this entry leaves composition.
            val isStoreInitialized by produceState(false) {
                // Tracks every emitted value, not just the first true, so the screen is swapped
                // back out if the flag turns false again.
                store.states.map { it.initialized }.collect { status ->
                    value = status
                }
            }
            if (isStoreInitialized) {
                val viewModels: ViewModelsComponent = viewModelsComponent
                ExperimentsScreen(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel<ExperimentsScreenViewModel>(
                        factory = viewModelFactory {
                            // viewModel() runs this factory only when its store owner holds no
                            // ExperimentsScreenViewModel yet. Later recompositions reuse the
                            // stored instance.
                            initializer { viewModels.experimentsScreenViewModel }
                        }
                    )
                )
            } else {
                // Placeholder while the store is not yet initialized.
                StatusBar {}
            }
        }
    }
}
