/*
 * No-op implementation: enable and disable both return at once and ignore the store and scope, so
 * callers can invoke them in any order with no effect.
 */
package com.yandex.smartcamera.search2.freeze;

import com.yandex.smartcamera.multiplatform.arch.Store;

import kotlinx.coroutines.CoroutineScope;

public final class MultimodalInputViewControllerDisabled implements MultimodalInputViewController {
    @Override // com.yandex.smartcamera.search2.freeze.MultimodalInputViewController
    public final void enable(Store store, CoroutineScope scope) {
    }

    @Override // com.yandex.smartcamera.search2.freeze.MultimodalInputViewController
    public final void disable() {
    }
}
