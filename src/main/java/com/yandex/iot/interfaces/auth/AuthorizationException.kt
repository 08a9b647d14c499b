/*
 * Defines a closed set of authorization failures: UI outcomes keyed by an int code, a
 * parse-failure singleton and method failures with an optional message. Ui and Method hand-write
 * equality, hashing and text from their fields, so two instances with the same code and message
 * compare equal.
 */
package com.yandex.iot.interfaces.auth

sealed class AuthorizationException(message: String) : Exception(message) {

    /**
     * Code 1 gives the message Failed and code 2 gives Cancelled, and toString uses the same
     * mapping.
     */
    class Ui(val errorType: Int) : AuthorizationException(
        when (errorType) {
            1 -> "Failed"
            2 -> "Cancelled"
            else -> throw NullPointerException()
        }
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ui) return false
            return errorType == other.errorType
        }

        // Hash is the ordinal of the error type
        override fun hashCode(): Int {
            return errorType - 1
        }

        override fun toString(): String {
            val errorTypeName = when (errorType) {
                1 -> "Failed"
                2 -> "Cancelled"
                else -> "null"
            }
            return "Ui(errorType=$errorTypeName)"
        }
    }

    /**
     * A single shared instance, so it can be matched with is or == without carrying any data.
     */
    object ParseError : AuthorizationException("Parse error")

    class Method(
        val errMessage: String?
    ) : AuthorizationException("Unknown$errMessage") {

        // Method errors are always reported with the Unknown error type
        val errorType: Int = 12

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Method) return false
            if (errorType != other.errorType) return false
            return errMessage == other.errMessage
        }

        override fun hashCode(): Int {
            // Starts from 11 (errorType minus one), then folds in the message hash with factor 31,
            // with a null message counting as 0.
            var result = errorType - 1
            result = 31 * result + (errMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Since errorType is fixed at 12, this always selects Unknown.
            val errorTypeName = when (errorType) {
                1 -> "Io"
                2 -> "AccountNotFound"
                3 -> "AccountNotAuthorized"
                4 -> "ActionForbidden"
                5 -> "ChallengeRequired"
                6 -> "CodeInvalid"
                7 -> "CookieInvalid"
                8 -> "FailedResponse"
                9 -> "InvalidToken"
                10 -> "LoginFailed"
                11 -> "PartitionNotMatched"
                12 -> "Unknown"
                else -> "null"
            }
            return "Method(errorType=$errorTypeName, errMessage=$errMessage)"
        }
    }
}
