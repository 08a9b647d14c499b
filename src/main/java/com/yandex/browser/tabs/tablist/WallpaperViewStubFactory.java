/*
 * Declares an empty final class with no members.
 */
package com.yandex.browser.tabs.tablist;

public final class WallpaperViewStubFactory {
}
