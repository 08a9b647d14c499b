// Stand-in for the browser engine's ProfileKeyedMap.1 (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class ProfileKeyedMap$1 {
}
