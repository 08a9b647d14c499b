/*
 * Callback that receives the camera flash mode after FlashButton switches state.
 */
package com.yandex.imagesearch.components;

import com.yandex.camera.FlashMode;

public interface FlashButton$OnFlashStateChangeListener {
    void onFlashStateChanged(FlashMode newState);
}
