package com.yandex.alice.quark.impl

/** Called once the identity provider knows both the uuid and the device id. */
fun interface WaitForIdentityListener {
    fun run()
}
