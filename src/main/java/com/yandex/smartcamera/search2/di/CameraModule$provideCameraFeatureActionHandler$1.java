/*
 * Forwards each camera feature action to the search mode's store, wrapped as
 * SearchV2Mode.Action.Camera so the store handles it as its own action.
 */
package com.yandex.smartcamera.search2.di;

import com.yandex.smartcamera.camera.CameraFeature;
import com.yandex.smartcamera.search2.arch.SearchV2Mode;

public final class CameraModule$provideCameraFeatureActionHandler$1 {
    public final SearchV2Mode $searchV2Mode;

    public CameraModule$provideCameraFeatureActionHandler$1(SearchV2Mode searchV2Mode) {
        this.$searchV2Mode = searchV2Mode;
    }

    public final void handle(CameraFeature.Action action) {
        this.$searchV2Mode.store.send(new SearchV2Mode.Action.Camera(action));
    }
}
