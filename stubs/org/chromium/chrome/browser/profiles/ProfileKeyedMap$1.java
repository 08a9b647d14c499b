// Stand-in for the browser engine's ProfileKeyedMap.1 (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class ProfileKeyedMap$1 {
    public ProfileKeyedMap$1() {
    }

    public ProfileKeyedMap$1(com.google.crypto.tink.subtle.PrfHmacJce p0) {
    }
}
