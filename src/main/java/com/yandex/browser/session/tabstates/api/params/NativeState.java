/*
 * Serialized Chromium state bytes together with a size reported as their decompressed length.
 */
package com.yandex.browser.session.tabstates.api.params;

public interface NativeState {

    byte[] getChromiumState();

    int getDecompressedSize();
}
