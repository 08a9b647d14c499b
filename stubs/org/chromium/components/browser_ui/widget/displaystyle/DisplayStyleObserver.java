// Stand-in for the browser engine's DisplayStyleObserver (its native library is not available).
package org.chromium.components.browser_ui.widget.displaystyle;

public class DisplayStyleObserver {
}
