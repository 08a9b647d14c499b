/*
 * Holds a duration plus the sharpScale and blurredScale paths, all fixed at construction.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;

public final class VoiceCenterArtist$Config {
    public final long duration;
    public final Path sharpScale;
    public final Path blurredScale;

    public VoiceCenterArtist$Config(long duration, Path sharpScale, Path blurredScale) {
        this.duration = duration;
        this.sharpScale = sharpScale;
        this.blurredScale = blurredScale;
    }
}
