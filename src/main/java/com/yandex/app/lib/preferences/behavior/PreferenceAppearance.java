/*
 * Describes what a preference shows: key, icon, title colour, value, summary, lock, visibility,
 * enabled and selected state. Defaults are given for everything except the title. The observer
 * methods inherited from Observable are no-ops unless an implementation overrides them.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.StringRes;

import com.yandex.browser.base.utils.Observable;

import org.jetbrains.annotations.NotNull;

public interface PreferenceAppearance extends Observable<Runnable> {
    @StringRes
    default int getKeyRes() {
        return 0;
    }

    default int getIconRes() {
        // -1 means no icon, and PreferenceBehavior then skips setIcon.
        return -1;
    }

    default int getTitleColor() {
        return -1;
    }

    default boolean isVisible() {
        return true;
    }

    @NotNull
    default String getValue() {
        return "";
    }

    default boolean isLocked() {
        return false;
    }

    String getTitle();

    @NotNull
    default String getSummary() {
        return "";
    }

    @NotNull
    default String getContentDescription() {
        // Empty parts are left out. For example, title "Theme", empty summary and value "Dark"
        // give "Theme. Dark".
        String preferenceContent = getTitle();
        if (!getSummary().isEmpty()) {
            preferenceContent = preferenceContent + ". " + getSummary();
        }
        if (!getValue().isEmpty()) {
            preferenceContent = preferenceContent + ". " + getValue();
        }
        return preferenceContent;
    }

    default boolean isEnabled() {
        return true;
    }

    default boolean isSelected() {
        return false;
    }

    /**
     * The default keeps nothing, so a registered callback never runs unless an implementation
     * stores it.
     */
    default void addObserver(Runnable runnable) {
    }

    default void removeObserver(Runnable runnable) {
    }
}
