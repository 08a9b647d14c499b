// Stand-in for the browser engine's AccessibilityNodeInfoBuilder (its native library is not available).
package org.chromium.content.browser.accessibility;

public class AccessibilityNodeInfoBuilder {
}
