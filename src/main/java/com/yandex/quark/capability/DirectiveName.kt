/*
 * Wraps a raw directive name; equality compares rawValue only.
 */
package com.yandex.quark.capability

public data class DirectiveName(
    public val rawValue: String
)
