package com.yandex.auth.authenticator.library.ui.utils

/** Something that polls while its screen is shown. */
interface Poller {
    fun startPolling()

    fun stopPolling()
}
