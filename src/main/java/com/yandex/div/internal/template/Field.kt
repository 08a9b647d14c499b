package com.yandex.div.internal.template

/**
 * A template field: absent, a value, or a reference to a template parameter. The overridable forms
 * may be replaced by the template's user.
 */
sealed class Field<out T> {
    object Null : Field<Nothing>()

    object OverridableNull : Field<Nothing>()

    class Value<T>(val value: T, val overridable: Boolean) : Field<T>()

    class Reference<T>(val overridable: Boolean, val reference: String) : Field<T>()
}
