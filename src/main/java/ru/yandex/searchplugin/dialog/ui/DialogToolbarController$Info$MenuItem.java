/*
 * An immutable toolbar menu entry that pairs a display title with a URL.
 */
package ru.yandex.searchplugin.dialog.ui;

public final class DialogToolbarController$Info$MenuItem {

    public final String title;

    public final String url;

    public DialogToolbarController$Info$MenuItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
