// Stand-in for the browser engine's UrlLoaderCompletionStatus (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderCompletionStatus {
}
