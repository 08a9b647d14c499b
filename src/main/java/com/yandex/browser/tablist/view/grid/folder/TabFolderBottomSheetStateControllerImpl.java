package com.yandex.browser.tablist.view.grid.folder;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the folder sheet's footer for the drag state: 1 shows the main buttons, 2 the region a
 * dragged tab is dropped on to leave the folder, 3 that region while the tab is over it.
 */
public final class TabFolderBottomSheetStateControllerImpl {
    // The region's backgrounds while a tab is dragged, and while the tab is over it.
    private static final int DRAGGING_COLOR = 0x1F000000;
    private static final int INTERSECTED_COLOR = 0x4DE53935;

    public final View mainButtons;
    public final TextView excludeRegion;
    public final TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1 hideFinisher;
    public final TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1 showFinisher;
    public int state = 1;

    public TabFolderBottomSheetStateControllerImpl(TabFolderFooterBinding footer) {
        this.mainButtons = footer.getMainButtonsGroup();
        this.excludeRegion = footer.getExcludeRegion();
        this.hideFinisher = new TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1(this, 0);
        this.showFinisher = new TabFolderBottomSheetStateControllerImpl$normalAnimationFinisher$1(this, 1);
    }

    public void updateBackgroundColor() {
        excludeRegion.setBackgroundColor(state == 3 ? INTERSECTED_COLOR : DRAGGING_COLOR);
    }

    /** The region fades out over 200 ms for state 1 and fades in for states 2 and 3. */
    public void onStateChanged(int newState) {
        // The background only updates on a real state change; the animation restarts every time.
        if (state != newState) {
            state = newState;
            updateBackgroundColor();
        }
        excludeRegion.clearAnimation();
        switch (newState) {
            case 1:
                excludeRegion.animate().alpha(0.0f).setDuration(200L).setListener(hideFinisher).start();
                return;
            case 2:
            case 3:
                excludeRegion.animate().alpha(1.0f).setDuration(200L).setListener(showFinisher).start();
                return;
            default:
                throw new IllegalArgumentException("Unknown folder sheet state " + newState);
        }
    }
}
