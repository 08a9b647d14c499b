// Stand-in for the browser engine's AppHooks (its native library is not available).
package org.chromium.chrome.browser;

public class AppHooks {
}
