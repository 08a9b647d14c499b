/*
 * Wraps a library name and loads it through System.loadLibrary on each load call.
 */
package com.yandex.quark.setup;

import org.jetbrains.annotations.NotNull;

public class NativeLibrary$Base implements NativeLibrary {

    @NotNull
    private final String libraryName;

    public NativeLibrary$Base(@NotNull String libraryName) {
        this.libraryName = libraryName;
    }

    @Override
    public void load() {
        // Throws UnsatisfiedLinkError when no library by this name can be found.
        System.loadLibrary(this.libraryName);
    }
}
