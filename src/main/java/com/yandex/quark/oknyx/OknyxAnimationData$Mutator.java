package com.yandex.quark.oknyx;

import yads.AliceMenuActionsHandler;

/**
 * Single-method callback that applies a change through the given handler.
 */
public interface OknyxAnimationData$Mutator {
   void mutate(AliceMenuActionsHandler handler);
}
