package com.yandex.div.core.expression.variables

import com.yandex.div.data.Variable
import com.yandex.div.data.VariableDeclarationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The variables that the app shares with its div cards; listeners hear each declared or changed one. */
open class DivVariableController {
    private val variables = ConcurrentHashMap<String, Variable>()
    private val declarationObservers = CopyOnWriteArrayList<(Variable) -> Unit>()
    private val changeObservers = CopyOnWriteArrayList<(Variable) -> Unit>()
    private val notifyChange: (Variable) -> Unit = { variable -> changeObservers.forEach { it(variable) } }

    operator fun get(name: String): Variable? = variables[name]

    fun isDeclared(name: String) = variables.containsKey(name)

    /** Adds new variables; one whose name is taken throws [VariableDeclarationException]. */
    fun declare(vararg variables: Variable) {
        for (variable in variables) {
            if (this.variables.putIfAbsent(variable.name, variable) != null) {
                throw VariableDeclarationException("Variable '${variable.name}' already declared!")
            }
            declared(variable)
        }
    }

    /** Adds each variable, or gives its value to the one of that name. */
    fun putOrUpdate(vararg variables: Variable) {
        for (variable in variables) {
            val existing = this.variables.putIfAbsent(variable.name, variable)
            if (existing == null) declared(variable) else existing.setValue(variable)
        }
    }

    fun addDeclarationObserver(observer: (Variable) -> Unit) {
        declarationObservers.add(observer)
    }

    fun addChangeObserver(observer: (Variable) -> Unit) {
        changeObservers.add(observer)
    }

    fun removeChangeObserver(observer: (Variable) -> Unit) {
        changeObservers.remove(observer)
    }

    /** Drops the named variables; their changes are no longer heard. */
    fun removeVariableInternal(vararg names: String) {
        for (name in names) variables.remove(name)?.removeObserver(notifyChange)
    }

    fun names(): Set<String> = variables.keys

    fun captureAllVariables(): List<Variable> = variables.values.toList()

    private fun declared(variable: Variable) {
        variable.addObserver(notifyChange)
        declarationObservers.forEach { it(variable) }
    }
}

/** The name the expression helpers give the div variable controller. */
typealias VariableController = DivVariableController
