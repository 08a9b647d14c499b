// Stand-in for the browser engine's ImeUtils (its native library is not available).
package org.chromium.content.browser.input;

public class ImeUtils {
    public static void checkOnUiThread() {
    }
}
