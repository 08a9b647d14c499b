/*
 * Preference item that carries only a mutable title; its summary is always null.
 */
package com.yandex.browser.preferences.dynamic;

public class SimplePreferenceItem implements PreferenceItem {
    public String mTitle;

    @Override
    public final String getTitle() {
        return this.mTitle;
    }

    @Override
    public final String getSummary() {
        return null;
    }
}
