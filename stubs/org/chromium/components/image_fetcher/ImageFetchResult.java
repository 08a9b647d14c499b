// Stand-in for the browser engine's ImageFetchResult (its native library is not available).
package org.chromium.components.image_fetcher;

public class ImageFetchResult {
    /** The fetched image (null when none came). */
    public android.graphics.Bitmap imageBitmap;

    public org.chromium.components.image_fetcher.RequestMetadata requestMetadata;

    public ImageFetchResult() {
    }

    public ImageFetchResult(android.graphics.Bitmap imageBitmap, org.chromium.components.image_fetcher.RequestMetadata requestMetadata) {
        this.imageBitmap = imageBitmap;
        this.requestMetadata = requestMetadata;
    }
}
