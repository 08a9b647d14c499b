package com.yandex.div.core.expression.variables

import com.yandex.div.core.Disposable
import com.yandex.div.data.Variable

/**
 * Keeps a view's state and a variable in step: a variable change reaches the view through
 * [Callbacks.onVariableChanged], a change the user makes reaches the variable through the updater.
 */
open class TwoWayVariableBinder<T>(
    private val toVariable: (T) -> String,
    private val fromVariable: (Any) -> T?,
) {
    /** What the bound view does on each side. */
    interface Callbacks<T> {
        fun onVariableChanged(value: T?)

        fun setViewStateChangeListener(valueUpdater: (T) -> Unit)
    }

    /** Binds [callbacks] to [variable] and gives the view its current value; closing unbinds. */
    fun bindVariable(variable: Variable, callbacks: Callbacks<T>): Disposable {
        var updating = false
        val observer: (Variable) -> Unit = {
            if (!updating) callbacks.onVariableChanged(fromVariable(it.getValue()))
        }
        callbacks.onVariableChanged(fromVariable(variable.getValue()))
        callbacks.setViewStateChangeListener { value ->
            updating = true
            try {
                variable.set(toVariable(value))
            } finally {
                updating = false
            }
        }
        variable.addObserver(observer)
        return Disposable { variable.removeObserver(observer) }
    }
}
