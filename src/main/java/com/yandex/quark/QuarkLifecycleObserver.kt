package com.yandex.quark

/** A part that starts its work once the core has started. */
interface QuarkLifecycleObserver {
    fun onStart()
}
