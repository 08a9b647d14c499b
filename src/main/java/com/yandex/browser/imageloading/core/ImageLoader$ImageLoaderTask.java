/*
 * Pairs a fetcher with a request map that starts empty and matches keys by reference rather than
 * by equals.
 */
package com.yandex.browser.imageloading.core;

import com.yandex.camera.CameraApi;

import java.util.IdentityHashMap;

public final class ImageLoader$ImageLoaderTask {
    public final CameraApi bitmapFetcher;
    public final IdentityHashMap requests = new IdentityHashMap();

    public ImageLoader$ImageLoaderTask(CameraApi cameraApi) {
        this.bitmapFetcher = cameraApi;
    }
}
