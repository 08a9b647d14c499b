/*
 * Models a user-menu outcome as one of three sealed cases: a failure with its throwable, a chosen
 * item with optional params, or a URL with its purpose. Each case compares its own fields, so two
 * results are equal only when they are the same case with equal fields.
 */
package com.yandex.passport.api

sealed interface PassportUserMenuResult {
    class FailedWithException(val throwable: Throwable): PassportUserMenuResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FailedWithException) return false

            // Throwable keeps Object equality, so two failures match only when they hold the same
            // exception instance.
            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "FailedWithException(throwable=$throwable)"
        }
    }

    class SuccessItem(val item: String, val params: String?): PassportUserMenuResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessItem) return false

            if (item != other.item) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = item.hashCode()
            // A null params adds 0, so the hash is then 31 times the item's hash.
            result = 31 * result + (params?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SuccessItem(item=$item, params=$params)"
        }
    }

    class SuccessUrl(val url: String, val purpose: String): PassportUserMenuResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessUrl) return false

            if (url != other.url) return false
            if (purpose != other.purpose) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // Both fields are non-null, so neither needs a null check.
            result = 31 * result + purpose.hashCode()
            return result
        }

        override fun toString(): String {
            return "SuccessUrl(url=$url, purpose=$purpose)"
        }
    }
}
