/*
 * Names a native library for loading through NativeLibrary$Base, adding no behaviour of its own.
 */
package com.yandex.quark.capability.mapper.internal;

import com.yandex.quark.setup.NativeLibrary$Base;

import org.jetbrains.annotations.NotNull;

public final class NativeCapabilityMapperLibrary extends NativeLibrary$Base {
    public NativeCapabilityMapperLibrary(@NotNull final String libraryName) {
        super(libraryName);
    }
}
