/*
 * Navigation target for the app store, offered as two shared instances with no fields.
 */
package com.yandex.smartcam.screen.navigation;

public final class NavigationTarget$AppStore extends NavigationTarget {
    public static final NavigationTarget$AppStore INSTANCE = new NavigationTarget$AppStore();
    public static final NavigationTarget$AppStore SECOND_INSTANCE = new NavigationTarget$AppStore();
}
