/*
 * Lazily resolves a component of type T tied to the given ViewModelStoreOwner. The first read of
 * value asks a ViewModelProvider for a ScopedComponentHolder, which the factory builds from
 * componentProvider's result only when the store holds none yet. The held component is then cached
 * in the delegate.
 */
package com.yandex.pay.core.di.components

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ScopedComponentDelegate<T : Any>(
    private val storeOwner: ViewModelStoreOwner,
    val componentProvider: () -> T
) : Lazy<T> {

    /**
     * Null until value is first read; later reads return it without touching the ViewModel store.
     */
    private var cached: T? = null

    override val value: T
        get() {
            val component = cached
            if (component != null) return component

            val factory = `ScopedComponentDelegate$HolderFactory`({ ScopedComponentHolder(componentProvider()) })
            val provider = ViewModelProvider(
                storeOwner.viewModelStore,
                factory,
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            )
            // Returns the holder already in the store if there is one, so componentProvider is not
            // called again while the store keeps it.
            val scopedComponent = provider.get(ScopedComponentHolder::class)
            @Suppress("UNCHECKED_CAST")
            cached = scopedComponent.component as T
            return cached!!
        }

    override fun isInitialized(): Boolean = cached != null
}
