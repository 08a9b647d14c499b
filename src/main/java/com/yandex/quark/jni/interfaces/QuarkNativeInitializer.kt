/*
 * Single-method functional interface turning an internal config into a QuarkNative, or into an
 * InitializationError on failure.
 */
package com.yandex.quark.jni.interfaces

import com.yandex.quark.core.common.internal.config.QuarkConfigInternal
import com.yandex.quark.errors.InitializationError
import com.yandex.quark.utils.Result

internal fun interface QuarkNativeInitializer {
    fun initialize(config: QuarkConfigInternal): Result<QuarkNative, InitializationError>
}
