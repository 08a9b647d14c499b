// Stand-in for the browser engine's CompositorAnimationHandler (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public interface CompositorAnimationHandler {
}
