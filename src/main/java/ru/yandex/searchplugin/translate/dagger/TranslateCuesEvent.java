/*
 * Event that hands a list of cues to one listener. It serves three listener APIs: the androidx
 * media3 Player.Listener, the ExoPlayer2 Player.Listener and PlayerListener.
 */
package ru.yandex.searchplugin.translate.dagger;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

import yads.ListenerEvent;
import yads.PlayerListener;

public final class TranslateCuesEvent implements ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event, ListenerEvent {

    public final List cues;
    public final int classId;

    public TranslateCuesEvent(List cues, int classId) {
        this.classId = classId;
        this.cues = cues;
    }

    // classId selects which listener type receives the cues
    @Override
    public void invoke(Object instance) {
        // Example: classId 1 casts to the media3 listener and classId 2 to the ExoPlayer2 one. Any
        // other value, such as 0 or 3, falls to PlayerListener. A mismatched instance throws
        // ClassCastException.
        switch (classId) {
            case 1:
                ((Player.Listener) instance).onCues(cues);
                return;
            case 2:
                ((com.google.android.exoplayer2.Player.Listener) instance).onCues(cues);
                return;
            default:
                ((PlayerListener) instance).onCues(cues);
                return;
        }
    }
}
