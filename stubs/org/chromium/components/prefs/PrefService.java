// Stand-in for the browser engine's PrefService (its native library is not available).
package org.chromium.components.prefs;

public class PrefService {
}
