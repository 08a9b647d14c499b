package com.yandex.browser.books.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Passes only changed values to [observer]; removes itself from [liveData]
 * once [observer] returns false.
 */
class ObserveChangesObserver(private val oldValue: Ref.ObjectRef<Any?>,
                             private val observer: (Any?, Any?) -> Boolean,
                             private val liveData: MediatorLiveData<Any?>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Compared with equals, so an equal new instance is skipped, as is null while the stored
        // value is null.
        if (oldValue.element != t) {
            if (!observer(oldValue.element, t)) {
                liveData.removeObserver(this)
            }
            // Stored even after removal, so the shared Ref keeps the last value seen.
            oldValue.element = t
        }
    }
}
