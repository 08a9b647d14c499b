package com.yandex.browser.tabs;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;

/** The tab screen's view state: height is the current state and width the previous one. */
public final class TabViewStateController {
    public int height;
    public int width;

    public TabViewStateController(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean isTabSwitcherViewStateActive() {
        return this.height == 4;
    }

    public final void returnToInitialState() {
        if (!Features.TAB_GROUPS.isTabGroupsUi()) {
            setCurrentState(1);
        }
    }

    public final boolean returnToNormalState() {
        return (this.height != 1) && setCurrentState(2);
    }

    /**
     * height is the current state and width the previous one. Moving to the current state, or from
     * a disallowed state, returns false with no change.
     */
    public final boolean setCurrentState(int state) {
        if (this.height != state) {
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(state)) {
                case 0:
                    if (this.height != 2 && this.height != 4) {
                        return false;
                    }
                    break;
                case 1:
                    break;
                case 2:
                case 4:
                    Config.isBrowser();
                    if (this.height != 2) {
                        return false;
                    }
                    break;
                case 3:
                    if (!Features.EMPTY_TABLIST.isEnabled()) {
                        Config.isBrowser();
                    }
                    int current = this.height;
                    if (current != 2 && current != 1) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            // The previous state is kept so it can be returned to.
            this.width = this.height;
            this.height = state;
            return true;
        }
        return false;
    }

    /**
     * Only ordinals 1 and 3 have a target; any other ordinal returns false with no change.
     */
    public final boolean tryGoBack() {
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.height);
        int target = 0;
        if (ordinal != 1) {
            if (ordinal == 3) {
                target = 2;
            }
        } else {
            target = 1;
        }
        return target != 0 && setCurrentState(target);
    }
}
