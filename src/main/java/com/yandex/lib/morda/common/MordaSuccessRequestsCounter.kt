/*
 * Keeps a persistent count of finished data requests in preferences. The listener adds one each
 * time a request finishes, and getMordaSuccessRequests reads the stored value back, which is 0 if
 * nothing has been written yet.
 */
package com.yandex.lib.morda.common

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.morda.datacontroller.MordaError
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener

private const val MORDA_SUCCESS_REQUESTS_PREF = "morda_success_requests"

public class MordaSuccessRequestsCounter(public val commonPreferencesWrapper: CommonPreferencesWrapperImpl) {
    public fun getMordaSuccessRequests(): Long {
        // The when subject is always Long::class, so only the getLong branch runs and the final
        // cast always receives a Long.
        return when (Long::class) {
            Boolean::class -> {
                CommonPreferences.getBoolean(MORDA_SUCCESS_REQUESTS_PREF, false)
            }
            String::class -> {
                CommonPreferences.getString(MORDA_SUCCESS_REQUESTS_PREF, "")
            }
            Int::class -> {
                CommonPreferences.getInt(MORDA_SUCCESS_REQUESTS_PREF, -1)
            }
            Long::class -> {
                CommonPreferences.getLong(MORDA_SUCCESS_REQUESTS_PREF, 0L)
            }
            Double::class -> {
                commonPreferencesWrapper.getDouble(MORDA_SUCCESS_REQUESTS_PREF, 0.0)
            }
            else -> {
                throw IllegalArgumentException("Unsupported data type")
            }
        } as Long
    }

    /** Counts each request that finishes; started and failed requests leave the counter as it is. */
    public val mordaUpdateListener: MordaUpdateListener = object : MordaUpdateListener {
        override fun onRequestStart(i: Int) = Unit

        override fun onRequestFail(i: Int, mordaError: MordaError) = Unit

        override fun onRequestFinish(i: Int, mordaDataResult: MordaDataResult) {
            // The count is read, incremented and written back under the same key, so three
            // finished requests on an empty store leave 3.
            CommonPreferences.setLong(getMordaSuccessRequests() + 1, MORDA_SUCCESS_REQUESTS_PREF)
        }
    }
}
