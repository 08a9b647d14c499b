// Stand-in for the browser engine's Profile (its native library is not available).
package org.chromium.chrome.browser.profiles;

public interface Profile {
}
