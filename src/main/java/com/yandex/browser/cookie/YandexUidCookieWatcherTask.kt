/*
 * Runs one of two jobs chosen by the constructor. The (watcher, name) form logs a cookie change
 * when the pending value differs from the last reported one. The (value, watcher) form updates the
 * shared yandexuid value and saves it to preferences.
 */
package com.yandex.browser.cookie

import android.text.TextUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.report.ReportManager
import kotlin.collections.mapOf
import yads.Failures

class YandexUidCookieWatcherTask : Runnable {
    val value: String?
    private var classId: Int = 0
    constructor(value: String?, watcher: YandexUidCookieWatcher) {
        classId = 1
        this.value = value
        this.watcher = watcher
    }

    private val watcher: YandexUidCookieWatcher
    constructor(watcher: YandexUidCookieWatcher, value: String) {
        classId = 0
        this.watcher = watcher
        this.value = value
    }

    override fun run() {
        when (classId) {
            0 -> {
                // Example: pending "i" is "abc" and nothing has been reported yet, so null differs
                // and the event logs "abc"; a later removal logs an empty set value.
                val currentValue = watcher.pendingLatest[value]
                val previousValue = watcher.lastReported[value]
                if (previousValue != currentValue) {
                    ReportManager.getReporter("main").logEvent("cookie changed", mapOf(
                        "request" to "automatic_detection",
                        "cookie name" to value,
                        "set value" to currentValue.orEmpty()
                    ))
                    watcher.lastReported[value] = currentValue
                }
            }

            else -> {
                val previousValue = YandexUidCookieWatcher.yandexUidCookieValue
                // TextUtils.equals treats two nulls as equal, so a repeated value does nothing; a
                // null that differs from the stored value is stored and then passed to
                // Failures.fail.
                if (!TextUtils.equals(value, previousValue)) {
                    YandexUidCookieWatcher.yandexUidCookieValue = value
                    if (value != null) {
                        CommonPreferences.setString("last_seen_yandexuid", value)
                    } else {
                        Failures.fail("Unsupported data type")
                    }
                }
            }
        }
    }
}
