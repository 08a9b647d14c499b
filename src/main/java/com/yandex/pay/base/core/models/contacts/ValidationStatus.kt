/*
 * Result of validating a contact: either the single Success object or an Error carrying the list
 * of failed fields. isSuccess and isError serve as shortcuts for callers.
 */
package com.yandex.pay.base.core.models.contacts

sealed interface ValidationStatus {

    fun isSuccess(): Boolean
    fun isError(): Boolean

    object Success : ValidationStatus {
        /**
         * Always true, because Success is compared with itself.
         */
        override fun isSuccess(): Boolean = this == Success
        override fun isError(): Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            return true
        }

        override fun hashCode(): Int {
            // A fixed value is enough because only one Success instance exists.
            return -926204769
        }

        override fun toString(): String {
            return "Success"
        }
    }

    class Error(val failedFields: List<*>) : ValidationStatus {
        /**
         * Always false, because Error.equals rejects anything that is not an Error.
         */
        override fun isSuccess(): Boolean = this == Success
        override fun isError(): Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (failedFields != other.failedFields) return false

            return true
        }

        override fun hashCode(): Int {
            return failedFields.hashCode()
        }

        override fun toString(): String {
            return "Error(failedFields=$failedFields)"
        }
    }
}
