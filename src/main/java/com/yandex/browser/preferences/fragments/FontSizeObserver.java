/*
 * Holds a reference to its font size settings fragment, which adds this object to the controller's
 * observer list and later removes it.
 */
package com.yandex.browser.preferences.fragments;

public final class FontSizeObserver {
    public final FontSizeSettingsFragment fragment;

    public FontSizeObserver(final FontSizeSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
