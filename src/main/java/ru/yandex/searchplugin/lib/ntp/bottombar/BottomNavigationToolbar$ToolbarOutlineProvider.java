/*
 * Keeps the toolbar's outline in line with its collapse offset. As a registered offset listener it
 * stores the reported offset and invalidates the outline, and getOutline then starts the outline
 * that many pixels below the top.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class BottomNavigationToolbar$ToolbarOutlineProvider extends ViewOutlineProvider implements BottomNavigationToolbar$OffsetChangedListener {
    /**
     * When false, getOutline reports an empty rectangle.
     */
    public boolean mEnabled = true;
    public int mOffset;
    public final BottomNavigationToolbar toolbar;

    public BottomNavigationToolbar$ToolbarOutlineProvider(BottomNavigationToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (this.mEnabled) {
            outline.setRect(0, this.mOffset, view.getWidth(), view.getBottom() - this.mOffset);
        } else {
            outline.setRect(0, 0, 0, 0);
        }
    }

    @Override
    public final void onOffsetChanged(int height, float offset) {
        // Truncated to whole pixels; for example, 30.7 becomes 30.
        this.mOffset = (int) offset;
        this.toolbar.invalidateOutline();
    }
}
