/*
 * Only holds a reference to the cloud bridge passed at construction and adds no behavior of its
 * own.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.NonNull;

public final class StandaloneCloudVisibilityImpl {

    @NonNull
    public final StandaloneCloudBridgeImpl standaloneCloudBridge;

    public StandaloneCloudVisibilityImpl(
            @NonNull StandaloneCloudBridgeImpl standaloneCloudBridge) {
        this.standaloneCloudBridge = standaloneCloudBridge;
    }

}
