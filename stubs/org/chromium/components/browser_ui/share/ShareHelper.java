// Stand-in for the browser engine's ShareHelper (its native library is not available).
package org.chromium.components.browser_ui.share;

public class ShareHelper {
}
