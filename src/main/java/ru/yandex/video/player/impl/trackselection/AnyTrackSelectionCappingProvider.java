/*
 * Reports a size cap equal to the tallest format in a given ExoPlayer track selection, exposed
 * through CappingProvider.
 */
package ru.yandex.video.player.impl.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import ru.yandex.video.data.Size;
import ru.yandex.video.player.tracks.CappingProvider;

public final class AnyTrackSelectionCappingProvider implements CappingProvider {

    public final ExoTrackSelection trackSelection;

    public AnyTrackSelectionCappingProvider(ExoTrackSelection exoTrackSelection) {
        this.trackSelection = exoTrackSelection;
    }

    @Override
    public final Size getCapping() {
        ExoTrackSelection exoTrackSelection = this.trackSelection;
        int length = exoTrackSelection.length();
        Format format = null;
        for (int i = 0; i < length; i++) {
            Format format2 = exoTrackSelection.getFormat(i);
            // Strict greater-than keeps the earliest of equal heights: heights 480, 1080, 1080
            // select index 1.
            if (format == null || format2.height > format.height) {
                format = format2;
            }
        }
        if (format != null) {
            // The width comes from the chosen tallest format, not from the widest one.
            return new Size(format.width, format.height);
        }
        // An empty selection leaves format null, so no cap is returned.
        return null;
    }
}
