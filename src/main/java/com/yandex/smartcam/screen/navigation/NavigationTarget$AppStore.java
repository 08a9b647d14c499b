package com.yandex.smartcam.screen.navigation;

import com.yandex.divpro.ShowSource;

public final class NavigationTarget$AppStore extends ShowSource {
    /**
     * Two separate stateless instances that differ only by identity.
     */
    public static final NavigationTarget$AppStore INSTANCE = new NavigationTarget$AppStore();
    public static final NavigationTarget$AppStore SECOND_INSTANCE = new NavigationTarget$AppStore();
}
