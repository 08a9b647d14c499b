// Stand-in for the browser engine's AccessibilityDelegate (its native library is not available).
package org.chromium.content.browser.accessibility;

public class AccessibilityDelegate {
}
