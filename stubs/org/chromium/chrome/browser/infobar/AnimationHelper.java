// Stand-in for the browser engine's AnimationHelper (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class AnimationHelper {
}
