// Stand-in for the browser engine's ImageDataFetchResult (its native library is not available).
package org.chromium.components.image_fetcher;

public class ImageDataFetchResult {
}
