/*
 * Expresses when a button is shown as a tree of conditions. The tree is evaluated against a
 * caller-supplied test on an omnibox mode strategy.
 */
package com.yandex.suggest.features

sealed interface ButtonShowCondition {
    fun evaluate(lambda: (ButtonShowStrategy.WithOmniboxMode) -> Boolean): Boolean

    data object Always : ButtonShowCondition {
        /**
         * Returns true without calling the test.
         */
        override fun evaluate(lambda: (ButtonShowStrategy.WithOmniboxMode) -> Boolean): Boolean =
            true
    }

    data class Applies(
        val strategy: ButtonShowStrategy.WithOmniboxMode
    ) : ButtonShowCondition {
        override fun evaluate(lambda: (ButtonShowStrategy.WithOmniboxMode) -> Boolean): Boolean {
            return lambda(strategy)
        }
    }

    /**
     * Negates only a single Applies, not an arbitrary condition. Its toString prints Not(...)
     * around the inner condition.
     */
    data class Not(val condition: Applies) : ButtonShowCondition {
        override fun evaluate(lambda: (ButtonShowStrategy.WithOmniboxMode) -> Boolean): Boolean =
            !condition.evaluate(lambda)

        override fun toString(): String = "Not($condition)"
    }

    data class All(val conditions: List<ButtonShowCondition>) : ButtonShowCondition {
        constructor(vararg conditions: ButtonShowCondition) : this(conditions.toList())

        /**
         * Stops at the first false child. An empty list yields true, so All() evaluates to true.
         */
        override fun evaluate(lambda: (ButtonShowStrategy.WithOmniboxMode) -> Boolean): Boolean {
            for (condition in conditions) {
                if (!condition.evaluate(lambda)) return false
            }
            return true
        }

        override fun toString(): String = "All(${conditions.joinToString(", ")})"
    }
}
