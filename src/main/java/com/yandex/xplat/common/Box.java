package com.yandex.xplat.common;

import androidx.camera.video.Recorder$1;
import androidx.core.os.BundleCompatApp;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.HashMap;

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

    public static DefaultDrmSessionManager createManager(BundleCompatApp httpDataSourceFactory) {
        new Recorder$1(12);
        httpDataSourceFactory.getClass();
        new HashMap<>();
        throw null;
    }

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
