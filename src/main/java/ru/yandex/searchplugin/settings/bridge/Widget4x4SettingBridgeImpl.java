/*
 * Stores the Context given to its constructor in a public final field and holds no other state.
 */
package ru.yandex.searchplugin.settings.bridge;

import android.content.Context;

public final class Widget4x4SettingBridgeImpl {
    public final Context context;

    public Widget4x4SettingBridgeImpl(
            Context context) {
        super();
        this.context = context;
    }
}
