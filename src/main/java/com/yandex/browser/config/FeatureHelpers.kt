/*
 * Small builders and lookup helpers for browser configuration. Some helpers make a new Feature and
 * set a native override, a default-enabled supplier, or both, before returning it. Others fill a
 * new ReportBundle, a LinkedHashMap or a SharedPreferences editor with the entries they are given.
 * The rest turn 1-based integer codes or enum names into widths, strings or other constants
 * through when expressions, which throw or fall back on inputs outside their table. The Feature
 * extensions pass the receiver straight to ConfigCore.
 */
package com.yandex.browser.config

import android.content.SharedPreferences
import android.net.Uri
import com.yandex.browser.base.utils.BooleanSupplier
import com.yandex.report.ReportBundle
import java.util.LinkedHashMap

/**
 * The override is set before the Feature is returned, so the caller never sees it unbound; no
 * supplier is set here.
 */
fun createFeatureWithNativeOverride(name: String, nativeOverride: String): Feature {
    val feature = Feature(name)
    feature.setNativeFeatureOverride(nativeOverride)
    return feature
}

/**
 * Each of these three builds a fresh Feature and sets the supplier on it.
 */
fun createFeatureWithDefaultStates15(
    name: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

fun createFeatureWithDefaultStates6(
    name: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

fun createFeatureWithDefaultStates1(
    name: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

/**
 * Sets the native override first and then the supplier; the 15, 6 and 1 variants have identical
 * bodies.
 */
fun createFeatureWithNativeOverrideAndDefaults15(
    name: String,
    nativeOverride: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.setNativeFeatureOverride(nativeOverride)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

fun createFeatureWithNativeOverrideAndDefaults6(
    name: String,
    nativeOverride: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.setNativeFeatureOverride(nativeOverride)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

fun createFeatureWithNativeOverrideAndDefaults1(
    name: String,
    nativeOverride: String,
    mIsEnabledByDefaultSupplier: BooleanSupplier
): Feature {
    val feature = Feature(name)
    feature.setNativeFeatureOverride(nativeOverride)
    feature.mIsEnabledByDefaultSupplier = mIsEnabledByDefaultSupplier
    return feature
}

/**
 * The two puts run in order, key1 first, so if key1 equals key2 the key2 put is the one made last.
 */
fun createReportBundle(key1: String, value1: String, key2: String, value2: String): ReportBundle {
    val reportBundle = ReportBundle()
    reportBundle.put(key1, value1)
    reportBundle.put(key2, value2)
    return reportBundle
}

// createUnsupportedOperationException() moved to firstscreen/content/UnsupportedOperations.kt.

fun <T> addNewListToMap(name: String, map: LinkedHashMap<String, ArrayList<T>>): ArrayList<T> {
    // Any list already stored under name is replaced by the new empty one. The same instance is
    // returned, so what the caller adds is visible through the map. In a LinkedHashMap a new key
    // goes last in iteration order, while a replaced key keeps its place.
    val list = ArrayList<T>()
    map[name] = list
    return list
}

// createJsonPair moved, body unchanged, to JSONUtil.kt (JSONUtil, the name its caller uses).

fun removePreferenceKeys(
    editor: SharedPreferences.Editor,
    key1: String,
    key2: String,
    key3: String,
    key4: String
) {
    // This only queues removals on the editor; nothing is persisted until the caller calls commit
    // or apply.
    editor.remove(key1)
    editor.remove(key2)
    editor.remove(key3)
    editor.remove(key4)
}

/**
 * Pairs with minWidth: class 1 spans 1 to 599, class 2 spans 600 to 719, and any other class spans
 * 720 to Int.MAX_VALUE, so the ranges meet without overlap.
 */
fun maxWidth(widthClass: Int): Int = when (widthClass) {
    1 -> 599
    2 -> 719
    else -> Int.MAX_VALUE
}

/**
 * Any class other than 1 or 2, including 0 and negatives, gets the widest range, which starts at
 * 720.
 */
fun minWidth(widthClass: Int): Int = when (widthClass) {
    1 -> 1
    2 -> 600
    else -> 720
}

// Enum values are encoded as 1-based ordinals.
fun navHistoryDeduplicationValueOf(name: String?): Int {
    // Null is reported as NullPointerException, separately from the IllegalArgumentException for
    // unknown names.
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    // Matching is exact and case-sensitive, for example "NONE" gives 1 but "none" throws.
    return when (name) {
        "NONE" -> 1
        "BY_HOST_ONLY" -> 2
        "BY_HOST_AND_PATH" -> 3
        else -> throw IllegalArgumentException(
            "No enum constant com.yandex.browser.config.SsdkNavHistoryFeature.NavHistoryDeduplication.$name"
        )
    }
}

/**
 * Uses the same null check and 1-based scheme as navHistoryDeduplicationValueOf, for example
 * "AFTER_ALL" gives 3.
 */
fun navHistoryPositionValueOf(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    return when (name) {
        "BEFORE_ALL" -> 1
        "AFTER_WORDS_OR_BEFORE_ALL" -> 2
        "AFTER_ALL" -> 3
        else -> throw IllegalArgumentException(
            "No enum constant com.yandex.browser.config.SsdkNavHistoryFeature.NavHistoryPosition.$name"
        )
    }
}

/**
 * Codes other than 1 and 2 throw rather than returning a default.
 */
fun getBackgroundColor(value: Int): Int = when (value) {
    1 -> -16777216
    2 -> -1
    else -> throw NullPointerException()
}

/**
 * Code 1 yields -1L, the only negative result; codes outside 1 to 3 throw.
 */
fun getMeasurementIntervalMillis(value: Int): Long = when (value) {
    1 -> -1L
    2 -> 60000L
    3 -> 3600000L
    else -> throw NullPointerException()
}

/**
 * There is no fallback, so 0 or 5 throws.
 */
fun getValue(value: Int): String = when (value) {
    1 -> "awyt"
    2 -> "alice_history"
    3 -> "promo"
    4 -> "alice_1_1_red"
    else -> throw NullPointerException()
}

/**
 * Only scheme and authority are set, so the caller can still add path and query before build().
 */
fun createUriBuilder(scheme: String, authority: String): Uri.Builder {
    return Uri.Builder().scheme(scheme).authority(authority)
}

/**
 * Codes 1 to 7 map in order to verdict names; any other code throws.
 */
fun verdictName(value: Int): String = when (value) {
    1 -> "UNKNOWN"
    2 -> "NOT_APK"
    3 -> "SAFE"
    4 -> "DANGEROUS"
    5 -> "UNCOMMON"
    6 -> "POTENTIALLY_UNWANTED"
    7 -> "DANGEROUS_HOST"
    else -> throw NullPointerException()
}

fun modeName(value: Int): String = when (value) {
    1 -> "DEFAULT"
    2 -> "MINIMAL"
    else -> throw NullPointerException()
}

/**
 * Unlike the other lookups, an unknown code does not throw and returns the four-letter string
 * "null", not a Kotlin null.
 */
fun ntpTypeString(value: Int): String = when (value) {
    1 -> "FLEX"
    2 -> "WEB"
    else -> "null"
}

// Kotlin callers read params as extensions of the feature, with the same rules as ConfigCore.
fun Feature.getParam(name: String, defaultValue: Boolean): Boolean = ConfigCore.getParam(this, name, defaultValue)

/**
 * The overload is picked by the type of defaultValue, so a default of 0 calls the Int version and
 * 0.0 calls the Double one.
 */
fun Feature.getParam(name: String, defaultValue: Int): Int = ConfigCore.getParam(this, name, defaultValue)

fun Feature.getParam(name: String, defaultValue: String): String = ConfigCore.getParam(this, name, defaultValue)

fun Feature.getParam(name: String, defaultValue: Double): Double = ConfigCore.getParam(this, name, defaultValue)

/**
 * Takes no default, unlike the getParam overloads, so the result for an absent param is whatever
 * ConfigCore.getLongParam returns.
 */
fun Feature.getLongParam(name: String): Long = ConfigCore.getLongParam(this, name)
