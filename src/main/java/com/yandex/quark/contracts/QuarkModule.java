/*
 * Three asynchronous lifecycle steps: init takes a native shared pointer, while prepare and start
 * each take the QuarkImpl.
 */
package com.yandex.quark.contracts;

import com.yandex.quark.impl.QuarkImpl;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.concurrent.CompletableFuture;

public interface QuarkModule {
    CompletableFuture init(NativeSharedPtr sharedPtr);

    CompletableFuture prepare(QuarkImpl quark);

    CompletableFuture start(QuarkImpl quark);
}
