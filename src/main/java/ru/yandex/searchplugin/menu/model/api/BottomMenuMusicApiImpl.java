/*
 * Holds the music menu access and the player and scenario observers passed to its constructor,
 * alongside one MusicListener and one MusicScenarioListener created per instance. All five fields
 * are final and set only in the constructor, so each instance keeps the same observers and
 * listeners for its whole life.
 */
package ru.yandex.searchplugin.menu.model.api;

import android.content.Context;

import com.yandex.yatagan.Lazy;
import com.yandex.music.MusicListener;
import com.yandex.music.MusicPlayerObserverImpl;
import com.yandex.music.MusicScenarioListener;
import com.yandex.music.MusicScenarioObserverImpl;
import ru.yandex.searchplugin.menu.sheet.R;

import ru.yandex.searchplugin.menu.MusicData;
import ru.yandex.searchplugin.menu.MusicMenuAccess;

public final class BottomMenuMusicApiImpl {
    public final MusicMenuAccess musicMenuAccess;
    public final MusicPlayerObserverImpl musicPlayerObserver;
    public final MusicScenarioObserverImpl musicScenarioObserver;
    public final MusicListener listener;
    public final MusicScenarioListener scenarioListener;

    /**
     * The context's resources must contain R.dimen.small_music_logo_cover; getDimensionPixelSize
     * throws Resources.NotFoundException if that id is missing, which aborts construction.
     */
    public BottomMenuMusicApiImpl(Context context, MusicMenuAccess musicMenuAccess, Lazy provider, BottomSheetMusicPlayerDelegate bottomSheetMusicPlayerDelegate, MusicPlayerObserverImpl musicPlayerObserver, MusicScenarioObserverImpl musicScenarioObserver) {
        this.musicMenuAccess = musicMenuAccess;
        this.musicPlayerObserver = musicPlayerObserver;
        this.musicScenarioObserver = musicScenarioObserver;
        context.getResources().getDimensionPixelSize(R.dimen.small_music_logo_cover);
        new MusicData();
        // Both listeners are created once here and stay for the object's lifetime; neither
        // listener type declares a callback.
        this.listener = new MusicListener() {
        };
        this.scenarioListener = new MusicScenarioListener() {
        };
    }
}
