// Stand-in for the browser engine's ProfileKey (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class ProfileKey {
}
