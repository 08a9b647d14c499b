/*
 * Immutable pair of a URL string and the ImageHandlerManagerImpl held as its ban strategy, both
 * set at construction.
 */
package com.yandex.images;

public final class ImageDownloadReporterImpl$DownloadState {
    public final String mUrl;
    public final ImageHandlerManagerImpl mBanStrategy;

    public ImageDownloadReporterImpl$DownloadState(String str, ImageHandlerManagerImpl imageHandlerManagerImpl) {
        this.mUrl = str;
        this.mBanStrategy = imageHandlerManagerImpl;
    }
}
