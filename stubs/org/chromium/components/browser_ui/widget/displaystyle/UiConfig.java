// Stand-in for the browser engine's UiConfig (its native library is not available).
package org.chromium.components.browser_ui.widget.displaystyle;

public class UiConfig {
    public static class DisplayStyle {
    }
}
