// Stand-in for the browser engine's CachedFlagsSafeMode (its native library is not available).
package org.chromium.components.cached_flags;

public class CachedFlagsSafeMode {
}
