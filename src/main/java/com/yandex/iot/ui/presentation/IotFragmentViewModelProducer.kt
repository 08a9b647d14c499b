/*
 * Supplies either the owner's view-model store or its creation extras, chosen by the extras flag.
 * The owner comes from the lazy delegate on each call.
 */
package com.yandex.iot.ui.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class IotFragmentViewModelProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    private val extras: Boolean
) : () -> Any {

    override fun invoke(): Any {
        val owner = ownerDelegate.value
        // Owners without a default factory fall back to empty creation extras.
        return if (extras) {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } else {
            owner.viewModelStore
        }
    }
}
