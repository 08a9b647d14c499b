// Stand-in for the browser engine's EarlyHints (its native library is not available).
package org.chromium.network.mojom;

public class EarlyHints {
}
