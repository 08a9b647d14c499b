// Stand-in for the browser engine's FullscreenOptions (its native library is not available).
package org.chromium.chrome.browser.fullscreen;

public class FullscreenOptions {
}
