/*
 * Removes every whitespace character, e.g. " a b\tc " becomes "abc".
 */
package com.yandex.auth.authenticator.extensions

val String.noWhitespace: String
    get() {
        return filterTo(StringBuilder()) { !it.isWhitespace() }.toString()
    }
