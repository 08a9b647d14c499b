package com.yandex.browser.popup.div

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]: each value goes to the function, whatever classId names its
 * kind (SwipeTabMap, DivMenuEventDispatcher, TabManagerSyncPromoController,
 * SummarizationVideoViewController). Wrappers of the same function are equal.
 */
class `DivPopup$sam$androidx_lifecycle_Observer$0`(
    @JvmField val function: Function1<*, *>,
    @JvmField val classId: Int,
) : Observer<Any?>, FunctionAdapter {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
