package com.yandex.divpro

/** Hears whether a requested screen was shown. */
interface ShowCallback {
    fun onSuccess(info: ScreenInfo) = Unit

    fun onFail(reason: FailReason)

    companion object {
        /** Hears nothing. */
        @JvmField
        val STUB: ShowCallback = object : ShowCallback {
            override fun onFail(reason: FailReason) = Unit
        }
    }
}
