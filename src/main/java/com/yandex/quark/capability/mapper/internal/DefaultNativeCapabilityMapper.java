/*
 * Loads a native library by name, takes the default native method bindings, and records whether
 * loading succeeded; any Throwable from the load is logged and kept as a false flag instead of
 * being rethrown.
 */
package com.yandex.quark.capability.mapper.internal;

import com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.setup.NativeLibrary$Base;

public final class DefaultNativeCapabilityMapper {
    public final QuarkProxyLogger logger;
    public final NativeCapabilityMapperNativeMethods nativeMethods;
    /**
     * False exactly when load() threw during construction.
     */
    public final boolean libraryLoaded;

    public DefaultNativeCapabilityMapper(QuarkProxyLogger logger) {
        this.logger = logger;
        NativeLibrary$Base nativeLibrary = new NativeCapabilityMapperLibrary("quark_native_capability_mapper");
        // Taken before the load attempt, so this field is set even when loading fails.
        this.nativeMethods = NativeCapabilityMapperNativeMethods.Companion.getDefault();
        boolean loaded;
        try {
            nativeLibrary.load();
            loaded = true;
        } catch (Throwable th) {
            this.logger.error("DefaultNativeCapabilityMapper", "Failed to load native library: " + th.getMessage());
            // A failed load becomes false.
            loaded = false;
        }
        this.libraryLoaded = loaded;
    }
}
