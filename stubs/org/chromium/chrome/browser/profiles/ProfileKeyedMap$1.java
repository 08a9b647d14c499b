// Stand-in for the browser engine's ProfileKeyedMap.1, the map's profile observer (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class ProfileKeyedMap$1 {
    public final ProfileKeyedMap mMap;

    public ProfileKeyedMap$1(ProfileKeyedMap map) {
        mMap = map;
    }
}
