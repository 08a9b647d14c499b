// Stand-in for the browser engine's ImageFetchResult (its native library is not available).
package org.chromium.components.image_fetcher;

public class ImageFetchResult {
}
