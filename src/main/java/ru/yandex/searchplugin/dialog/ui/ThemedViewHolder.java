/*
 * Implemented by holders that accept a DialogTheme passed through setTheme.
 */
package ru.yandex.searchplugin.dialog.ui;

public interface ThemedViewHolder {
    void setTheme(DialogTheme theme);
}
