/*
 * Contract for changing the voice icon inside a widget's already built RemoteViews, using the app
 * preferences and a context.
 */
package ru.yandex.searchplugin.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public interface VoiceIconSwitcher {

    void switchVoiceIcon(
            @NonNull RemoteViews views,
            @NonNull AppPreferencesManagerImpl preferencesManager,
            @NonNull Context context
    );
}
