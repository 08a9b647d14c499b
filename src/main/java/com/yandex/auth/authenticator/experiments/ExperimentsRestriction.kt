/*
 * Models a condition on an experiment that is checked by delegating to an ExperimentsExcluder. The
 * version variant passes its operator and version number.
 */
package com.yandex.auth.authenticator.experiments

sealed class ExperimentsRestriction {
    abstract fun check(excluder: ExperimentsExcluder): Boolean

    data class VersionRestriction(
        private val operator: ExperimentsOperator,
        private val version: Int
    ): ExperimentsRestriction() {
        override fun check(excluder: ExperimentsExcluder): Boolean {
            return excluder.exclude(operator, version)
        }
    }
}
