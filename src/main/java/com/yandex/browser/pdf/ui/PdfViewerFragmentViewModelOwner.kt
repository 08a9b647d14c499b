/*
 * Defers resolving the ViewModelStoreOwner until a store or creation extras are first requested.
 * After that, both calls read from that same owner.
 */
package com.yandex.browser.pdf.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class PdfViewerFragmentViewModelOwner(
    private val owner: Lazy<ViewModelStoreOwner>,
) {

    fun viewModelStore(): ViewModelStore = owner.value.viewModelStore

    /**
     * An owner without a default factory yields CreationExtras.Empty rather than null.
     */
    fun creationExtras(): CreationExtras =
        ((this.owner.value as? HasDefaultViewModelProviderFactory))
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
