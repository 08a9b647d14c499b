/*
 * Callback that edits an OknyxAnimationData in place, run after it is built or copied.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

public interface OknyxAnimationData$Mutator {
    void mutate(@NonNull OknyxAnimationData animationData);
}
