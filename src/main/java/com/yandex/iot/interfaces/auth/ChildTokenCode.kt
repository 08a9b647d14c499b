/*
 * Wraps a single string code as a distinct, value-compared type.
 */
package com.yandex.iot.interfaces.auth

data class ChildTokenCode(val value: String)
