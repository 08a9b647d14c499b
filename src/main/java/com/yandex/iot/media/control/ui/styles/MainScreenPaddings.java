/*
 * Immutable holder for six Dp paddings of the main screen, one per section: station, carousel,
 * media info, seeker, play control and playlist control. The values are stored as raw floats, and
 * equals, hashCode and toString handle them field by field in that same order, comparing and
 * printing each through the Dp helpers.
 */
package com.yandex.iot.media.control.ui.styles;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class MainScreenPaddings {
    public final float carousel;
    public final float mediaInfo;
    public final float playControl;
    public final float playlistControl;
    public final float seeker;
    public final float station;

    /**
     * Argument order matches the order used by equals and toString, not the alphabetical order of
     * the field declarations; since all six are floats, swapping two at a call site still
     * compiles.
     */
    public MainScreenPaddings(float station, float carousel, float mediaInfo, float seeker, float playControl, float playlistControl) {
        this.station = station;
        this.carousel = carousel;
        this.mediaInfo = mediaInfo;
        this.seeker = seeker;
        this.playControl = playControl;
        this.playlistControl = playlistControl;
    }

    @Override
    public final boolean equals(Object object) {
        // The labelled blocks give three exits: breaking out of block7 returns true (same
        // reference, or all six fields equal), breaking out of block8 returns false (station or
        // playlistControl differs), and the other mismatches return false directly.
        block8 : {
            block7 : {
                if (this == object) break block7;
                if (!(object instanceof MainScreenPaddings)) {
                    return false;
                }
                MainScreenPaddings mainScreenPaddings = (MainScreenPaddings)object;
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(station, mainScreenPaddings.station)) break block8;
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(carousel, mainScreenPaddings.carousel)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(mediaInfo, mainScreenPaddings.mediaInfo)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(seeker, mainScreenPaddings.seeker)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(playControl, mainScreenPaddings.playControl)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(playlistControl, mainScreenPaddings.playlistControl)) break block8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields as equals, starting from station times 31, folding in
        // carousel, mediaInfo, seeker and playControl with multiplier 31, and adding
        // playlistControl's hash last.
        return Float.hashCode(playlistControl) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(station) * 31, carousel, 31), mediaInfo, 31), seeker, 31), playControl, 31);
    }

    @Override
    public final String toString() {
        String stationText = androidx.compose.ui.unit.DpApp.toString_impl(station);
        String carouselText = androidx.compose.ui.unit.DpApp.toString_impl(carousel);
        String mediaInfoText = androidx.compose.ui.unit.DpApp.toString_impl(mediaInfo);
        String seekerText = androidx.compose.ui.unit.DpApp.toString_impl(seeker);
        String playControlText = androidx.compose.ui.unit.DpApp.toString_impl(playControl);
        String playlistControlText = androidx.compose.ui.unit.DpApp.toString_impl(playlistControl);
        // The text is built over one StringBuilder in three helper calls, giving
        // MainScreenPaddings(station=..., carousel=..., mediaInfo=..., seeker=...,
        // playControl=..., playlistControl=...).
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m("MainScreenPaddings(station=", stationText, ", carousel=", carouselText, ", mediaInfo=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, mediaInfoText, ", seeker=", seekerText, ", playControl=");
        return Fragment$5$$ExternalSyntheticOutline0.m(builder, playControlText, ", playlistControl=", playlistControlText, ")");
    }
}
