// Stand-in for the browser engine's view rect update settings: whether the view's padding stays in its rect, and the insets taken off it.
package org.chromium.ui.widget;

public class RectUpdateStrategy {
    private final ViewRectProvider mProvider;

    public boolean includePadding;

    public final android.graphics.Rect insetPx = new android.graphics.Rect();

    public RectUpdateStrategy(ViewRectProvider provider) {
        mProvider = provider;
    }

    // Recomputes the provider's rect from its view with the current settings.
    public void refreshRectBounds(boolean forceRefresh) {
        mProvider.getRect();
    }
}
