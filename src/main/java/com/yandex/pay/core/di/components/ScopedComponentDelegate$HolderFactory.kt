package com.yandex.pay.core.di.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the scoped component holder from its lambda (the merged
 * com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory's kind 0, moved here beside its one
 * creator, ScopedComponentDelegate, body unchanged).
 */
internal class `ScopedComponentDelegate$HolderFactory`(
    private val viewModelProvider: Any
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Treats viewModelProvider as a factory lambda and ignores modelClass.
        return (viewModelProvider as () -> Any?)() as T
    }
}
