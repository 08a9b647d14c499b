// Stand-in for the browser engine's CachedFlagsSharedPreferences (its native library is not available).
package org.chromium.components.cached_flags;

public class CachedFlagsSharedPreferences {
}
