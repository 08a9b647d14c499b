/*
 * Pairs a TrackVariant with an ExoPlayerTrack.ExoTrackFormat as an immutable value whose equality,
 * hash and string form cover both.
 */
package ru.yandex.video.player.utils;

import org.jetbrains.annotations.NotNull;

import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracks.TrackVariant;

public final class TrackInfo {
    @NotNull
    public final TrackVariant variant;
    @NotNull
    public final ExoPlayerTrack.ExoTrackFormat format;

    /**
     * The variant is compared before the format, and each uses its own equals, so this equality is
     * only as strict as those classes define it.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackInfo)) {
            return false;
        } else {
            TrackInfo info = (TrackInfo)other;
            if (!this.variant.equals(info.variant)) {
                return false;
            } else {
                return this.format.equals(info.format);
            }
        }
    }

    /**
     * The hash is 31 * variant hash + format hash; hashes 2 and 5 give 31 * 2 + 5 = 67, which
     * stays consistent with equals because both use the same two fields.
     */
    public int hashCode() {
        int hash = this.variant.hashCode() * 31;
        return hash + this.format.hashCode();
    }

    @NotNull
    public String toString() {
        return "TrackInfo(variant=" + this.variant + ", format=" + this.format + ")";
    }

    public TrackInfo(@NotNull TrackVariant variant, @NotNull ExoPlayerTrack.ExoTrackFormat format) {
        super();
        this.variant = variant;
        this.format = format;
    }
}
