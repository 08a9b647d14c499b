package com.yandex.auth.browser.api.result

/** Starts a passport screen whose result comes back to the callback it was registered with. */
interface PassportResultLauncher<I> {
    fun launch(input: I)

    fun unregister()
}
