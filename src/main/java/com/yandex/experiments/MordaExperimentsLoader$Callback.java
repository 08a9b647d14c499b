/*
 * Callback that receives a single untyped result through onResult.
 */
package com.yandex.experiments;

public interface MordaExperimentsLoader$Callback {
    void onResult(Object result);
}
