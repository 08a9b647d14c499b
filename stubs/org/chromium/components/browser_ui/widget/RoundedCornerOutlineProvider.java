// Stand-in for the browser engine's RoundedCornerOutlineProvider: clips a view to a rounded rect of the given radius (its native library is not available).
package org.chromium.components.browser_ui.widget;

public class RoundedCornerOutlineProvider extends android.view.ViewOutlineProvider {

    // --- kept ---
    private final int mRadius;

    public RoundedCornerOutlineProvider(int radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(android.view.View view, android.graphics.Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
    // --- end kept ---
}
