// Stand-in for the browser engine's UmaUtils (its native library is not available).
package org.chromium.chrome.browser.metrics;

public class UmaUtils {
    public static Object sApplicationStartTimeMs;
}
