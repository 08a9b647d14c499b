package ru.yandex.searchplugin.dialog.ui;

/**
 * The suggest buttons' colours of a DialogTheme; a textColor of 0 leaves the button's own colour.
 */
public final class DialogSuggestTheme {
    public final int textColor;

    public DialogSuggestTheme(int textColor) {
        this.textColor = textColor;
    }
}
