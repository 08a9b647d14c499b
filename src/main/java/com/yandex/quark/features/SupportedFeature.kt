/*
 * Wraps one string as a value compared and hashed by content.
 */
package com.yandex.quark.features

/**
 * JvmField exposes the string to Java as a plain field, without a getter.
 */
public data class SupportedFeature(@JvmField val stringRepresentation: String)
