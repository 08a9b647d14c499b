/*
 * Contract for something that can be loaded by one no-argument load call.
 */
package com.yandex.quark.setup;

public interface NativeLibrary {
    void load();
}
