/*
 * Holds one animation setting for the voice center: a duration plus two Path objects, one for the
 * sharp scale and one for the blurred scale.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.graphics.Path;

public final class VoiceCenterArtist$Config {
    public final long duration;
    public final Path sharpScale;
    public final Path blurredScale;

    public VoiceCenterArtist$Config(long j, Path path, Path blurredPath) {
        this.duration = j;
        this.sharpScale = path;
        this.blurredScale = blurredPath;
    }
}
