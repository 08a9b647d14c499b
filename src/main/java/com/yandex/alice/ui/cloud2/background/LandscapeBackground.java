/*
 * Bundles a path parsed once from a fixed path string with a morphable path drawable that paints
 * with the caller's Paint.
 */
package com.yandex.alice.ui.cloud2.background;

import android.graphics.Paint;

import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable;
import com.yandex.quark.oknyx.PathParser$PathDataNode;

public final class LandscapeBackground {
    public final PathParser$PathDataNode[] completelyVisibleLand;
    public final MorphablePathArtistDrawable landscapeBg;

    public LandscapeBackground(Paint paint) {
        // Each instance parses the path string into its own node array, which
        // completelyVisibleLand keeps.
        PathParser$PathDataNode[] createNodesFromPathData = PathDataNodesKt.createNodesFromPathData("M0 47.4377A30,30 0 0 1 23.4375,18.1643C59.7782 8.15813 122.436 0 187 0C251.924 0 314.921 8.24939 351.5625 18.1643A30,30 0 0 1 375,47.4377V375H0L0 187.5Z");
        this.completelyVisibleLand = createNodesFromPathData;
        MorphablePathArtistDrawable morphablePathArtistDrawable = new MorphablePathArtistDrawable("");
        // The drawable's artist receives the Paint passed to the constructor.
        morphablePathArtistDrawable.mArtist.setPaint(paint);
        this.landscapeBg = morphablePathArtistDrawable;
    }
}
