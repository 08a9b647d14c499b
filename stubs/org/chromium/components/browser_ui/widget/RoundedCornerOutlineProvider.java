// Stand-in for the browser engine's RoundedCornerOutlineProvider (its native library is not available).
package org.chromium.components.browser_ui.widget;

public class RoundedCornerOutlineProvider {
}
