package ru.yandex.searchlib

import com.yandex.div.core.expression.variables.DivVariableController

/**
 * Removes the named variables on the main thread. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 28).
 */
internal class `InstallManager$RemoveVariablesRunnable`(
    private val delegate: DivVariableController,
    private val names: Array<String>,
) : Runnable {
    override fun run() {
        // The names are cloned, so later writes by the caller to its own array change nothing.
        val names = names.clone()
        delegate.removeVariableInternal(*names)
    }
}
