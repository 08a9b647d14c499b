/*
 * Single-method hook whose loadLibSync loads a native library.
 */
package com.yandex.smartcam.tracking;

public interface NativeLibLoader {
    void loadLibSync();
}
