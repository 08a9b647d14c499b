package com.yandex.browser.omnibar.bars.tool;

import com.galraro.slab.SlabHooks;
import com.yandex.alice.storage.DateFormatter;

/**
 * What this does depends on classId. Id 0 handles only landscape rotation. Id 1 handles portrait
 * rotation and view creation. Any other id ignores every callback.
 */
public final class ToolbarOrientationController$Portrait extends SlabHooks {
    public final int classId;
    public final DateFormatter formatter;

    public ToolbarOrientationController$Portrait(DateFormatter formatter, int classId) {
        super();
        this.classId = classId;
        this.formatter = formatter;
    }

    @Override
    public void onRotateToLandscape() {
        switch (classId) {
            case 0:
                DateFormatter formatter = this.formatter;
                // The current state in mYesterday is replaced with the entry from mToday before
                // the rotation is forwarded.
                formatter.mYesterday = (ToolbarOrientationController$Portrait) formatter.mToday;
                ((ToolbarLayoutUpdater) formatter.mShortDateWithTimeFormat).onRotateToLandscape();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRotateToPortrait() {
        switch (classId) {
            case 1:
                DateFormatter formatter = this.formatter;
                // This is the portrait counterpart: mDayFormat becomes the current state.
                formatter.mYesterday = (ToolbarOrientationController$Portrait) formatter.mDayFormat;
                ((ToolbarLayoutUpdater) formatter.mShortDateWithTimeFormat).onRotateToPortrait();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated() {
        switch (classId) {
            case 1:
                ((ToolbarLayoutUpdater) formatter.mShortDateWithTimeFormat).onRotateToLandscape();
                break;
            default:
                break;
        }
    }
}
