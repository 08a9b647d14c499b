/*
 * Stores the given Store in a single public final field and offers no methods of its own.
 */
package com.yandex.smartcam.screen.di;

import com.yandex.smartcamera.multiplatform.arch.Store;

public final class TcaControllerModule$$ExternalSyntheticLambda0 {
    public final Store f$0;

    public TcaControllerModule$$ExternalSyntheticLambda0(Store store) {
        this.f$0 = store;
    }
}
