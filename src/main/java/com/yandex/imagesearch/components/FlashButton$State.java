/*
 * Flash states a button cycles through, AUTO to ON to OFF and back to AUTO, each bundling an icon
 * drawable, an accessibility string and the camera FlashMode it maps to.
 */
package com.yandex.imagesearch.components;

import com.yandex.camera.FlashMode;
import com.yandex.yazeka.R;

public enum FlashButton$State {
    AUTO(R.drawable.flash_auto, R.string.image_search_accessibility_flash_auto, FlashMode.AUTO) {
        @Override
        public FlashButton$State next() {
            return ON;
        }
    },
    ON(R.drawable.flash_on, R.string.image_search_accessibility_flash_on, FlashMode.ON) {
        @Override
        public FlashButton$State next() {
            return OFF;
        }
    },
    OFF(R.drawable.flash_off, R.string.image_search_accessibility_flash_off, FlashMode.OFF) {
        @Override
        public FlashButton$State next() {
            return AUTO;
        }
    };

    public final int mIconId;
    public final FlashMode mRealMode;
    public final int mContentDescription;

    /**
     * Parameter order (icon, description, mode) differs from field order; the constants pass their
     * arguments in this parameter order.
     */
    FlashButton$State(int iconId, int contentDescription, FlashMode realMode) {
        mIconId = iconId;
        mContentDescription = contentDescription;
        mRealMode = realMode;
    }

    public abstract FlashButton$State next();
}
