// Stand-in for the browser engine's TextBubble (its native library is not available).
package org.chromium.components.browser_ui.widget.textbubble;

public class TextBubble {
    public TextBubble() {
    }

    public TextBubble(android.content.Context p0, org.chromium.components.embedder_support.view.ContentView p1, org.chromium.ui.widget.RectProvider p2, boolean p3) {
    }

    public Object mBubbleShowStartTime;

    public org.chromium.ui.widget.AnchoredPopupWindow mPopupWindow;

    public static java.util.HashSet sBubbles;

    public static Object sCountSupplier;

    public Object dismiss() {
        return null;
    }
}
