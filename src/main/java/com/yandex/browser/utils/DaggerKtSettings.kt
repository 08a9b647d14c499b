@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The permanent settings map of DaggerKt, kept apart so its readers (PackageUtils, the settings
// reset) do not wait on the rest of the file.
package com.yandex.browser.utils

import android.os.Handler
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Both lateinit values must be assigned before any get, put or setDirty call.
 */
lateinit var sHandler: Handler
lateinit var sKeyValueMap: HashMap<String, String?>

var sUpdateRunnable: Runnable? = null

/**
 * Values are stored URL-encoded. A missing key, or one stored as null by putString(key, null),
 * returns defaultValue.
 */
fun getString(key: String, defaultValue: String?): String? {
    val str = sKeyValueMap[key] ?: return defaultValue
    try {
        return URLDecoder.decode(str, "UTF-8")
    } catch (ignore: UnsupportedEncodingException) {
    }
    return null
}

/**
 * The value is not URL-decoded here, which only works because plain digits and '-' are left
 * unchanged by encoding. A missing key gives 0; a non-numeric value throws NumberFormatException.
 */
fun getInt(key: String): Int {
    val value = sKeyValueMap[key]
    return value?.toInt() ?: 0
}

fun putString(key: String, s: String?) {
    var toPut: String? = null
    if (s != null) {
        try {
            toPut = URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // Should never happen
        }
    }
    sKeyValueMap[key] = toPut
    setDirty()
}

/**
 * Coalesces writes: while a runnable is pending, further calls post nothing, so a burst of puts
 * within 1000 ms posts once. sHandler must be assigned first or this throws.
 */
fun setDirty() {
    if (sUpdateRunnable != null) {
        return
    }
    val runnable = Runnable { sUpdateRunnable = null }
    sUpdateRunnable = runnable
    sHandler.postDelayed(runnable, 1000L)
}
