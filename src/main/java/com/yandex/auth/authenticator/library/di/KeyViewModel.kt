package com.yandex.auth.authenticator.library.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent

/**
 * Builds a ViewModel of type T from the ViewModelsComponent of the current composition, which the
 * constructor gets as its receiver, with the creation extras as its argument.
 */
@Composable
inline fun <reified T : ViewModel> keyViewModel(
    noinline constructor: ViewModelsComponent.(CreationExtras) -> T
): T {
    // Read here, during composition, because a CompositionLocal cannot be read inside the
    // initializer, which runs later.
    val viewModelsComponent = LocalViewModelsComponent.current
    return viewModel(
        factory = viewModelFactory {
            // The initializer runs only if the store has no T yet. Later calls return the cached
            // instance and ignore the constructor.
            initializer { constructor(viewModelsComponent, this) }
        }
    )
}
