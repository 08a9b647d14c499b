/*
 * Returns the stored source itself, or, when chained, calls the source as a function and returns
 * its ViewModelStoreOwner result.
 */
package com.yandex.payment.divkit.bind

import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentOwnerProducer(
    private val source: Any,
    private val chained: Boolean
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return if (chained) (source as () -> Any)() as ViewModelStoreOwner else source
    }
}
