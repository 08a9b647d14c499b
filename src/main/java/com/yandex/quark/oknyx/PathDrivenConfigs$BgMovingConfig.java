/*
 * Background motion for one state: a path with its timing interpolator, plus a separate scale
 * path; the idle config sets only scalePath and leaves the other two null.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;
import android.view.animation.Interpolator;

public final class PathDrivenConfigs$BgMovingConfig {
    public final Path path;
    public final Interpolator interpolator;
    public final Path scalePath;

    public PathDrivenConfigs$BgMovingConfig(Path path, Interpolator interpolator, Path scalePath) {
        this.path = path;
        this.interpolator = interpolator;
        this.scalePath = scalePath;
    }
}
