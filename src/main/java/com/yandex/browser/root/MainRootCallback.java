package com.yandex.browser.root;

/**
 * The main root's extras for the native library's initialization; it adds nothing to it.
 */
public final class MainRootCallback implements NativeLibraryInitExtras {
}
