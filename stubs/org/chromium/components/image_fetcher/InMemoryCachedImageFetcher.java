// Stand-in for the browser engine's InMemoryCachedImageFetcher (its native library is not available).
package org.chromium.components.image_fetcher;

public class InMemoryCachedImageFetcher {
}
