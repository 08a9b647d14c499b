/*
 * Holds the background movement for a path-driven animation in final fields: a motion path, its
 * timing interpolator and a scale time path. Any of these may be null.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public final class PathDrivenConfigs$BgMovingConfig {
    @Nullable
    public final Path path;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Path scalePath;

    public PathDrivenConfigs$BgMovingConfig(@Nullable Path path, @Nullable Interpolator interpolator, @Nullable Path scalePath) {
        this.path = path;
        this.interpolator = interpolator;
        this.scalePath = scalePath;
    }
}
