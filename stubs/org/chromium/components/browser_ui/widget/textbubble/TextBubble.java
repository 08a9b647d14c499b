// Stand-in for the browser engine's TextBubble (its native library is not available).
package org.chromium.components.browser_ui.widget.textbubble;

public class TextBubble {
    public TextBubble() {
    }

    /** A bubble over rootView at the anchor's rect; callers set its content and show it. */
    public TextBubble(android.content.Context context, org.chromium.components.embedder_support.view.ContentView rootView, org.chromium.ui.widget.RectProvider anchorRectProvider, boolean isAccessibilityEnabled) {
        mPopupWindow = new org.chromium.ui.widget.AnchoredPopupWindow(context, rootView, null, new android.widget.FrameLayout(context), anchorRectProvider);
    }

    public Object mBubbleShowStartTime;

    public org.chromium.ui.widget.AnchoredPopupWindow mPopupWindow;

    public static final java.util.HashSet<TextBubble> sBubbles = new java.util.HashSet<>();

    public static final org.chromium.base.supplier.ObservableSupplierImpl<Integer> sCountSupplier = new org.chromium.base.supplier.ObservableSupplierImpl<>();

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }
}
