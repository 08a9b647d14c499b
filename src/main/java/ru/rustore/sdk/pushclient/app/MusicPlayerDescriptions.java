/*
 * Supplies the music player's accessibility descriptions for its close, next, pause and play
 * controls. Each text is read from the application's string resources at the time of the call.
 */
package ru.rustore.sdk.pushclient.app;

import android.app.Application;

import com.yandex.music.view.PlayerContentDescription;
import com.yandex.yazeka.R;

public final class MusicPlayerDescriptions implements PlayerContentDescription {
    public final Application application;

    public MusicPlayerDescriptions(Application application) {
        this.application = application;
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getClose() {
        // The string is looked up again on every call, so it follows the application's current
        // configuration rather than a value stored at construction.
        return this.application.getString(R.string.bro_music_player_close_content_description);
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getNext() {
        return this.application.getString(R.string.bro_music_player_next_content_description);
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getPause() {
        return this.application.getString(R.string.bro_music_player_pause_content_description);
    }

    @Override // com.yandex.music.view.PlayerContentDescription
    public final String getPlay() {
        return this.application.getString(R.string.bro_music_player_play_content_description);
    }
}
