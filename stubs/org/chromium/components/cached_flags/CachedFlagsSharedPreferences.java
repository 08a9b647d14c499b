// Stand-in for the browser engine's CachedFlagsSharedPreferences: the key prefixes cached flags are stored under (its native library is not available).
package org.chromium.components.cached_flags;

public class CachedFlagsSharedPreferences {
    /** A family of preference keys: the prefix followed by a name. */
    public static final class KeyPrefix {
        public final String mPrefix;

        public KeyPrefix(String prefix) {
            mPrefix = prefix;
        }

        public String createKey(String name) {
            return mPrefix + name;
        }
    }

    public static final KeyPrefix FLAGS_CACHED = new KeyPrefix("cached_flags.feature.");
    public static final KeyPrefix FLAGS_FIELD_TRIAL_PARAM_CACHED = new KeyPrefix("cached_flags.param.");
}
