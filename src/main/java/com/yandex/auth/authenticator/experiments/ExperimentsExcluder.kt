/*
 * Decides whether a version restriction rules a flag out for the running build, by comparing
 * currentVersion against the restriction's version with the given operator.
 */
package com.yandex.auth.authenticator.experiments

class ExperimentsExcluder(
    private val currentVersion: Int
) {

    // Returns true when the current version does not satisfy the restriction.
    fun exclude(operator: ExperimentsOperator, version: Int): Boolean {
        // Example: currentVersion 10203 against MORE_OR_EQUAL 10300 gives false, negated to true,
        // so the flag is excluded.
        return when (operator) {
            ExperimentsOperator.EQUAL -> currentVersion == version
            ExperimentsOperator.LESS_OR_EQUAL -> currentVersion <= version
            ExperimentsOperator.MORE_OR_EQUAL -> currentVersion >= version
            ExperimentsOperator.NOT_EQUAL -> currentVersion != version
        }.not()
    }
}
