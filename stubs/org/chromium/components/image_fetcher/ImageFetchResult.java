// Stand-in for the browser engine's ImageFetchResult (its native library is not available).
package org.chromium.components.image_fetcher;

public class ImageFetchResult {
    public ImageFetchResult() {
    }

    public ImageFetchResult(android.graphics.Bitmap p0, org.chromium.components.image_fetcher.RequestMetadata p1) {
    }
}
