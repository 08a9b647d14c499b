/*
 * Gets the default native method bridge, then tries to load the native capability mapper library
 * and records in libraryLoaded whether that succeeded. Any throwable from load is caught and
 * logged with its message, and the flag becomes false instead of the constructor failing.
 */
package com.yandex.quark.capability.mapper.internal;

import com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.setup.NativeLibrary$Base;

import kotlin.Result;
import kotlin.Result$Failure;

public final class DefaultNativeCapabilityMapper {
    public final QuarkProxyLogger logger;
    public final NativeCapabilityMapperNativeMethods nativeMethods;
    public final boolean libraryLoaded;

    public DefaultNativeCapabilityMapper(QuarkProxyLogger logger) {
        this.logger = logger;
        NativeLibrary$Base nativeLibrary = new NativeCapabilityMapperLibrary("quark_native_capability_mapper");
        this.nativeMethods = NativeCapabilityMapperNativeMethods.Companion.getDefault();
        Object createFailure;
        try {
            nativeLibrary.load();
            createFailure = Boolean.TRUE;
        } catch (Throwable th) {
            createFailure = new Result$Failure(th);
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(createFailure);
        if (exceptionOrNull != null) {
            this.logger.error("DefaultNativeCapabilityMapper", "Failed to load native library: " + exceptionOrNull.getMessage());
        }
        // createFailure holds either Boolean.TRUE or a Result$Failure at this point, so a failure
        // is replaced by FALSE before the unchecked Boolean cast on the next assignment.
        Boolean bool = Boolean.FALSE;
        if (createFailure instanceof Result$Failure) {
            createFailure = bool;
        }
        this.libraryLoaded = ((Boolean) createFailure).booleanValue();
    }
}
