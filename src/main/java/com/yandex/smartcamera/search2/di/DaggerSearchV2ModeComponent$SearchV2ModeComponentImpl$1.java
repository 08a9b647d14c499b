/*
 * Builds one of seven objects in a single Provider class, with the classId fixed at construction
 * picking which. Every branch casts the component's mCameraLiteLoggerInstance field to
 * Yatagan$TranslateCameraLiteComponent and passes it to the new object, so that field must be set
 * before get() runs. Nothing is cached, and each get() call returns a fresh object.
 */
package com.yandex.smartcamera.search2.di;

import dagger.internal.Provider;

import flex.network.cache.model.Headers;

import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateCameraLiteComponent;

public final class DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1 implements Provider {
    /**
     * Picks the branch in get(). The values 0 to 5 map to their own cases, and any other value,
     * negative or above 5, falls to the default.
     */
    public final int classId;
    public final Yatagan$TranslateCameraLiteComponent component;

    public DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(Yatagan$TranslateCameraLiteComponent component, int classId) {
        this.classId = classId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new DaggerSearchV2ModeComponent$CameraComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
            case 1:
                return new Headers((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance, 22);
            case 2:
                return new DaggerSearchV2ModeComponent$RealtimeComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
            case 3:
                return new DaggerSearchV2ModeComponent$FreezeComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
            case 4:
                return new DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
            case 5:
                return new DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
            // Reached for 6 and for any classId outside 0 to 5, so an unexpected id yields a
            // ComplimentsResultsComponentFactory rather than an error.
            default:
                return new DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory((Yatagan$TranslateCameraLiteComponent) this.component.mCameraLiteLoggerInstance);
        }
    }
}
