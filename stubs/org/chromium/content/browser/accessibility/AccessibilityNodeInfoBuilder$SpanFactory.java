// Stand-in for the browser engine's AccessibilityNodeInfoBuilder.SpanFactory (its native library is not available).
package org.chromium.content.browser.accessibility;

public class AccessibilityNodeInfoBuilder$SpanFactory {
    public android.text.ParcelableSpan createSpan(Object p0) {
        return null;
    }
}
