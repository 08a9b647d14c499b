/*
 * Defines how multimodal input is switched on, against a store and a coroutine scope, and switched
 * off again.
 */
package com.yandex.smartcamera.search2.freeze;

import com.yandex.smartcamera.multiplatform.arch.Store;

import kotlinx.coroutines.CoroutineScope;

public interface MultimodalInputViewController {
    void disable();

    void enable(Store store, CoroutineScope coroutineScope);
}
