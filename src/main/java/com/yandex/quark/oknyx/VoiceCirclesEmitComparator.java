/*
 * Orders circles by animation progress, highest first, because the arguments to compareValues are
 * swapped: a circle at fraction 0.8 sorts before one at 0.3.
 */
package com.yandex.quark.oknyx;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VoiceCirclesEmitComparator implements Comparator<VoiceCirclesArtist$Circle> {
    @Override
    public final int compare(final VoiceCirclesArtist$Circle circle, final VoiceCirclesArtist$Circle t) {
        return ComparisonsKt.compareValues(t.animator.getAnimatedFraction(), circle.animator.getAnimatedFraction());
    }
}
