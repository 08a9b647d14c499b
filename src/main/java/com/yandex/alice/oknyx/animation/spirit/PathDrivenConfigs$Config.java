/*
 * Bundles one path-driven animation state: the main dot config, the background movement and an
 * optional circle config. Only the idle config built with a pro resource fills in the circle
 * config. PathDrivenConfigs caches one instance per raw resource id.
 */
package com.yandex.alice.oknyx.animation.spirit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig;
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;

public final class PathDrivenConfigs$Config {
    @NonNull
    public final PathDrivenArtistConfig pathDriven;
    @NonNull
    public final PathDrivenConfigs$BgMovingConfig background;
    @Nullable
    public final CirclePathDrivenArtistConfig circlePathDrivenArtistConfig;

    public PathDrivenConfigs$Config(@NonNull PathDrivenArtistConfig pathDriven, @NonNull PathDrivenConfigs$BgMovingConfig background, @Nullable CirclePathDrivenArtistConfig circlePathDrivenArtistConfig) {
        this.pathDriven = pathDriven;
        this.background = background;
        this.circlePathDrivenArtistConfig = circlePathDrivenArtistConfig;
    }
}
