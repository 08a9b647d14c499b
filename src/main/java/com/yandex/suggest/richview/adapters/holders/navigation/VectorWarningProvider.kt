/*
 * Holds a SparseArray of VectorWarning values keyed by int, exposed to Java as a plain field.
 */
package com.yandex.suggest.richview.adapters.holders.navigation

import android.util.SparseArray

class VectorWarningProvider {
    @JvmField val cache = SparseArray<VectorWarning>(2)
}
