/*
 * Bridge to the native spotter in two directions. Control calls go straight to native methods.
 * Native code calls back into onPhraseSpotted, which fans the phrase out to the registered
 * listeners on the main looper. Because the listener list is copy-on-write, listeners can be added
 * or removed from any thread while a notification walks a snapshot.
 */
package com.yandex.io

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The native SDK's spotter. Native code reports a spotted phrase through onPhraseSpotted, and the
 * listeners hear of it on the main thread.
 */
@Keep
class JniSpotterCapability private constructor() : SpotterCapability {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<SpotterCapabilityListener>()

    companion object {
        // Built lazily on the first instance() call; with the constructor private, only this one
        // object can exist.
        private val instance by lazy { JniSpotterCapability() }

        @JvmStatic
        fun instance(): SpotterCapability = instance
    }

    override fun addListener(listener: SpotterCapabilityListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: SpotterCapabilityListener) {
        listeners.remove(listener)
    }

    override fun enable() {
        nativeEnable()
    }

    override fun disable() {
        nativeDisable()
    }

    override fun setModelPaths(map: Map<String, String>) {
        // Keys and values go over as two parallel arrays taken from the same map, so index i of
        // the paths array belongs to index i of the keys array.
        nativeSetModelPaths(map.keys.toTypedArray(), map.values.toTypedArray())
    }

    override fun setSpotterWord(str: String) {
        nativeSetSpotterWord(str)
    }

    override fun start() {
        nativeStart()
    }

    override fun stop() {
        nativeStop()
    }

    // Called from native code
    @Keep
    private fun onPhraseSpotted(phrase: String) {
        // The listener list is read when the posted block runs, not when native code calls. A
        // listener added in between is therefore notified, and one removed in between is not.
        mainHandler.post {
            for (listener in listeners) {
                listener.onPhraseSpotted(phrase)
            }
        }
    }

    private external fun nativeEnable()
    private external fun nativeDisable()
    private external fun nativeSetModelPaths(keys: Array<String>, paths: Array<String>)
    private external fun nativeSetSpotterWord(word: String)
    private external fun nativeStart()
    private external fun nativeStop()
}
