/*
 * Turns an IViewModelFactory into a function from SavedStateHandle to ViewModel, choosing the
 * create call by the factory's runtime kind.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation

import com.yandex.pay.core.di.viewmodel.`IViewModelFactory$IEmptyArgsViewModelFactory`
import com.yandex.pay.core.di.viewmodel.`IViewModelFactory$ISavedStateHandleViewModelFactory`
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.pay.core.di.viewmodel.IViewModelFactory

internal class FlexFragmentFeatureViewModelFactory(
    private val viewModelFactory: IViewModelFactory,
) : (SavedStateHandle) -> ViewModel {

    override fun invoke(handle: SavedStateHandle): ViewModel {
        // An empty-args factory ignores the handle and a saved-state factory receives it; any
        // other kind throws NoWhenBranchMatchedException.
        return when (viewModelFactory) {
            is `IViewModelFactory$IEmptyArgsViewModelFactory` ->
                viewModelFactory.create()

            is `IViewModelFactory$ISavedStateHandleViewModelFactory` ->
                viewModelFactory.create(handle)

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
