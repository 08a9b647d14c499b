package com.yandex.quark.impl

import com.yandex.quark.connectionObserver.InternetConnectionState

/** Hears the changes of the state that the core is told about, such as the internet connection. */
interface QuarkStateListener {
    fun setInternetConnectionState(state: InternetConnectionState)
}
