// Stand-in for the browser engine's CancelAwareAnimatorListener (its native library is not available).
package org.chromium.components.browser_ui.widget.animation;

public class CancelAwareAnimatorListener {
    public void onCancel() {
    }

    public void onEnd() {
    }
}
