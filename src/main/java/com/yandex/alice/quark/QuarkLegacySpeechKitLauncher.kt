package com.yandex.alice.quark

import com.yandex.alice.io.IoSdkInitLock
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl

import kotlinx.coroutines.runBlocking

import ru.yandex.speechkit.SpeechKitInitializationDelegate

class QuarkLegacySpeechKitLauncher(
    private val quarkSdk: AliceQuarkSdkImpl
): SpeechKitInitializationDelegate {
    private var initialized = false;

    override fun init() {
        // Shared IoSdkInitLock lets only the first init() call initialize the native quark. Later
        // calls return at once.
        synchronized(IoSdkInitLock.INSTANCE) {
            if(initialized)
                return
            initialized = true

            // Blocks the calling thread while it holds the lock, until the native init finishes.
            runBlocking {
                quarkSdk.launchNativeOnly()
            }
        }
    }
}
