/*
 * Holds a named boolean and renders it as name#value plus a newline, for example "a#true\n".
 */
package com.yandex.browser.guard

class Record(@JvmField val name: String, @JvmField val value: Boolean) {
    override fun toString(): String {
        return "$name#$value\n"
    }
}
