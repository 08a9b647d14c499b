/*
 * Callback that paints onto a CircleArtist; applyConfig gives the animation view one for fill and
 * one for errors.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.CircleArtist;

public interface OknyxFillStrategy {
    void fill(@NonNull CircleArtist circleArtist);
}
