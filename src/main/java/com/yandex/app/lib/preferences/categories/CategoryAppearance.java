/*
 * Describes a settings category by its title, key resource and visibility, with key 0 and visible
 * true as defaults.
 */
package com.yandex.app.lib.preferences.categories;

public interface CategoryAppearance {
    String getTitle();

    default int getKeyRes() {
        return 0;
    }

    default boolean isVisible() {
        return true;
    }
}
