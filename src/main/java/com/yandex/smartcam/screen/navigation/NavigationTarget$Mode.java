/*
 * Navigation target that names a mode by its string id.
 */
package com.yandex.smartcam.screen.navigation;

public final class NavigationTarget$Mode extends NavigationTarget {
    public final String modeId;

    public NavigationTarget$Mode(String str) {
        this.modeId = str;
    }
}
