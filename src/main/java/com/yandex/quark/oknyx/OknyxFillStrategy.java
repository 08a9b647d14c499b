/*
 * Declares one callback through which a fill is applied to a CircleArtist.
 */
package com.yandex.quark.oknyx;

public interface OknyxFillStrategy {
    void fill(CircleArtist circleArtist);
}
