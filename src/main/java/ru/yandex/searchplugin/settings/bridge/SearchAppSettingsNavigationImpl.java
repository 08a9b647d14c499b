/*
 * Keeps the Context it is constructed with in a public final field and nothing more.
 */
package ru.yandex.searchplugin.settings.bridge;

import android.content.Context;

public final class SearchAppSettingsNavigationImpl {
    public final Context context;

    public SearchAppSettingsNavigationImpl(
            Context context) {
        super();
        this.context = context;
    }
}
