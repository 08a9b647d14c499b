package com.yandex.browser.root;

/**
 * Extras for the native library's initialization on the worker thread, handed to the loading
 * delegate.
 */
public interface NativeLibraryInitExtras {
}
