package ru.yandex.searchplugin.shortcuts.manager;

import android.content.Context;

/**
 * Gives the shortcut managers the context whose device locale picks the shortcut titles' language.
 */
public final class AppShortcutLanguageProvider {
    public final Context context;

    public AppShortcutLanguageProvider(Context context) {
        this.context = context;
    }
}
