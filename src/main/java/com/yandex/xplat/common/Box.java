package com.yandex.xplat.common;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

/**
 * Mutable holder for a single value; errorMessage quotes whatever value is currently held.
 */
public final class Box implements NumberConsumptionError {
    public Object value;

    public Box(Object any) {
        this.value = any;
    }

    /**
     * The no-argument form holds a fresh placeholder Object, never null.
     */
    public Box() {
        this.value = new Object();
    }

    // createManager(httpDataSourceFactory), a dead copy of the media library's DRM-manager
    // provider merged here, was cut: no file calls it.

    @Override
    public String errorMessage() {
        return "attempted to overwrite the existing value '" + this.value + '\'';
    }

    /**
     * Fails with NullPointerException when the item has no local configuration; otherwise always
     * returns DRM_UNSUPPORTED.
     */
    public DrmSessionManager get(MediaItem mediaItem) {
        mediaItem.localConfiguration.getClass();
        mediaItem.localConfiguration.getClass();
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * Leaves value null; the argument is ignored.
     */
    public Box(int unused) {
    }
}
