/*
 * Supplies a ConfigCore with fixed neutral answers: an empty accessibility-service list, a minimum
 * screen width of 0, version tag 3, and false for the camera, foldable and tablet checks.
 */
package com.yandex.browser.config;

import java.util.Collections;
import java.util.List;

public final class EmptyConfigCore extends ConfigCore {
    @Override // ConfigCore
    public final List getAccessibilityServices() {
        return Collections.EMPTY_LIST;
    }

    @Override // ConfigCore
    public final int getMinScreenWidth() {
        return 0;
    }

    @Override // ConfigCore
    public final int getVersionTag() {
        return 3;
    }

    @Override // ConfigCore
    public final boolean hasCamera() {
        return false;
    }

    @Override // ConfigCore
    public final boolean isDeviceFoldable() {
        return false;
    }

    @Override // ConfigCore
    public final boolean isTabletSearchapp() {
        return false;
    }

    /**
     * The width is ignored, so getMinScreenWidth still returns 0 after any call.
     */
    @Override // ConfigCore
    public final void setMinScreenWidth(int i) {
    }
}
