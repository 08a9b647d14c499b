/*
 * Models a request as typed text or voice input, with an optional id.
 */
package com.yandex.quark.alice

data class AliceRequest(val type: Type, val id: String?) {
    sealed class Type {
        data class Text(val phrase: String) : Type()
        object Voice : Type()
    }
}
