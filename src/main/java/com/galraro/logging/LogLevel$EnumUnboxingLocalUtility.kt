package com.galraro.logging

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shared helpers of compiled code: inflating a layout, a one-entry bundle, storing a flag,
 * joining a toString piece.
 */
object `LogLevel$EnumUnboxingLocalUtility` {
    /** Inflates [layoutRes] with [parent]'s context into [root]. */
    @JvmStatic
    fun m(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)

    /** A bundle holding [value] under [key]. */
    @JvmStatic
    fun m(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    /** Stores [value] under [key]. */
    @JvmStatic
    fun m(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** A data class's toString piece: [prefix], [value], [label], [flag], then [nextLabel]. */
    @JvmStatic
    fun m(prefix: String, value: String, flag: Boolean, label: String, nextLabel: String): String =
        prefix + value + label + flag + nextLabel
}
