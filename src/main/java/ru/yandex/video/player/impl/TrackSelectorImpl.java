/*
 * Builds on ExoPlayer's DefaultTrackSelector so that the choice of text track does not depend on
 * the audio language already chosen. All other track selection is left to the superclass.
 */
package ru.yandex.video.player.impl;

import android.content.Context;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class TrackSelectorImpl extends DefaultTrackSelector {

    public TrackSelectorImpl(TrackSelectionParameters parameters, ExoTrackSelection.Factory trackSelectionFactory, Context context) {
        // Passes the arguments to the superclass in its own order: context first, then parameters,
        // then factory.
        super(context, parameters, trackSelectionFactory);
    }

    // Text track selection ignores the selected audio language.
    @Override
    public final Pair selectTextTrack(MappedTrackInfo mappedTrackInfo, int[][][] formatSupport, Parameters params, String selectedAudioLanguage) throws ExoPlaybackException {
        // Passing null instead of the real language means the superclass has no audio language to
        // compare text tracks against, so the settings in params decide alone.
        return super.selectTextTrack(mappedTrackInfo, formatSupport, params, null);
    }
}
