package com.yandex.smartcam.screen.navigation;

import com.yandex.divpro.ShowSource;

/**
 * A target that names a mode by id; the id is stored unchecked.
 */
public final class NavigationTarget$Mode extends ShowSource {
    public final String modeId;

    public NavigationTarget$Mode(String str) {
        this.modeId = str;
    }
}
