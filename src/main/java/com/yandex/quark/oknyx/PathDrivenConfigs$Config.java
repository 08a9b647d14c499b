/*
 * Bundles everything one animation state needs: the dot artist config, the background movement,
 * and an optional pro circle config, which PathDrivenConfigs sets only for idle states built with
 * a pro resource and leaves null otherwise.
 */
package com.yandex.quark.oknyx;

public final class PathDrivenConfigs$Config {
    public final PathDrivenArtistConfig pathDriven;
    public final PathDrivenConfigs$BgMovingConfig background;
    public final CirclePathDrivenArtistConfig circlePathDrivenArtistConfig;

    public PathDrivenConfigs$Config(PathDrivenArtistConfig pathDriven,
                                    PathDrivenConfigs$BgMovingConfig background,
                                    CirclePathDrivenArtistConfig circlePathDrivenArtistConfig) {
        this.pathDriven = pathDriven;
        this.background = background;
        this.circlePathDrivenArtistConfig = circlePathDrivenArtistConfig;
    }
}
