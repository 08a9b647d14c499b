package com.yandex.feedsdk.di

import yads.b41

/**
 * Sends the realtime transport's queued events (the merged JniAliceCapabilityLambda9's kind 3,
 * moved here beside its only creator, body unchanged).
 */
class `Yatagan$FeedSdkComponent$RealtimeEventsSender`(@JvmField val target: Any) : Runnable {
    override fun run() {
        (target as b41).sendEvents()
    }
}
