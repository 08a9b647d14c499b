// Stand-in for the browser engine's ImageFetcher: the base of the fetchers, over the engine's image fetcher bridge (its native library is not available).
package org.chromium.components.image_fetcher;

public abstract class ImageFetcher {
    // The bridge to the engine's fetcher.
    public final ImageFetcherBridge a;

    protected ImageFetcher(ImageFetcherBridge bridge) {
        a = bridge;
    }

    public abstract void fetchImageWithRequestMetadata(ImageFetcher$Params params, org.chromium.base.Callback callback);

    public abstract int getConfig();
}
