/*
 * Wraps a native skills capability: construction asks the native side for a shared pointer, and a
 * JniSkillsListener can be registered against its address only if that succeeded; failures are
 * logged, not thrown.
 */
package com.yandex.quark.skills.internal.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.DefaultLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal class NativeSkills : LoggerConsumer {

    companion object {
        private const val TAG = "NativeSkills"
    }

    private val nativeMethods = SkillsNativeMethods()
    /**
     * The init block runs before setLogger can be called, so an init failure always goes to this
     * default logger.
     */
    private var logger: Logger = DefaultLogger(1)

    var pointer: NativeSharedPtr? = null
        private set

    init {
        // A Success with a null obj, or a Failure with a null error, leaves pointer null without
        // any log.
        val result = nativeMethods.initialize()
        (result as? Result.Success)?.obj?.let {
            pointer = it as NativeSharedPtr
        }
        (result as? Result.Failure)?.error?.let {
            logger.error(TAG, "Failed to get SkillsCapability ptr: ${(it as QuarkNativeError).message}")
        }
    }

    override fun setLogger(logger: Logger) {
        this.logger = logger
    }

    fun setSkillsListener(listener: JniSkillsListener) {
        // Without a pointer, the listener is dropped and only an error is logged.
        pointer?.let {
            nativeMethods.setSkillsListener(it.address, listener)
        } ?: logger.error(
            TAG,
            "Failed to set skills listener, because SkillsCapability in not initialized"
        )
    }
}
