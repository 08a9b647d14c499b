/*
 * ViewModel initializer that ignores the creation extras and returns the theme view model held by
 * the DI component, as is.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent

public class ThemeViewModelInitializer(
    private val viewModelsComponent: ViewModelsComponent
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        return viewModelsComponent.themeViewModel
    }
}
