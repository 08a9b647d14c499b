/*
 * Holds two provider slots, for a camera feature and a camera listener, which are assigned from
 * outside.
 */
package com.yandex.smartcamera.search2.di;

import dagger.internal.Provider;

public final class DaggerSearchV2ModeComponent$CameraComponentImpl {
    public Provider cameraFeatureProvider;
    public Provider cameraListenerProvider;
}
