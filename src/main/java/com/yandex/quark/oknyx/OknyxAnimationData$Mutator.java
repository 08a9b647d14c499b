/*
 * Callback interface that is handed an OknyxAnimationData to mutate.
 */
package com.yandex.quark.oknyx;


public interface OknyxAnimationData$Mutator {
   void mutate(OknyxAnimationData handler);
}
