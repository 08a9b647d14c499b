package com.yandex.divpro

import yads.AnalyticsEvent2

/** Hears whether requested screen data was downloaded. */
interface DivProRequestDataCallback {
    fun onSuccess()

    fun onFail(event: AnalyticsEvent2)

    companion object {
        /** Hears nothing. */
        @JvmField
        val STUB: DivProRequestDataCallback = object : DivProRequestDataCallback {
            override fun onSuccess() = Unit

            override fun onFail(event: AnalyticsEvent2) = Unit
        }
    }
}
