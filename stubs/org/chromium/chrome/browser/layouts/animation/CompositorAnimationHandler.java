// Stand-in for the browser engine's CompositorAnimationHandler: asks for a new compositor frame while animations run (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

public interface CompositorAnimationHandler {

    // --- kept ---
    /** Requests the next frame. */
    void requestRender();

    /** Called for each frame; the animators here run on the platform's own timing. */
    default void pushUpdate() {
    }
    // --- end kept ---
}
