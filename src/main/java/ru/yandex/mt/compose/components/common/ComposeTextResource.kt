/*
 * Wraps a plain string so that two wrappers holding equal strings count as equal.
 */
package ru.yandex.mt.compose.components.common

sealed class ComposeTextResource {

    class ValueResource(val value: String) {
        /**
         * Two wrappers are equal exactly when their strings are, which matches hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValueResource) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

}
