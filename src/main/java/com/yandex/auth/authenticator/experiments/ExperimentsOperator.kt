/*
 * Version comparison operators with the text forms used in experiment expressions; from maps that
 * text back to an operator.
 */
package com.yandex.auth.authenticator.experiments

enum class ExperimentsOperator(val operator: String) {
    EQUAL("="),
    LESS_OR_EQUAL("<="),
    MORE_OR_EQUAL(">="),
    NOT_EQUAL("!=");

    companion object {
        fun from(operator: String): ExperimentsOperator {
            return when (operator) {
                EQUAL.operator -> EQUAL
                LESS_OR_EQUAL.operator -> LESS_OR_EQUAL
                MORE_OR_EQUAL.operator -> MORE_OR_EQUAL
                else -> NOT_EQUAL
            }
        }
    }
}
