/*
 * Supplies the highlight color as an int through get().
 */
package com.yandex.app.lib.preferences.search;

public interface PreferenceHighlightColorProvider {
    int get();
}
