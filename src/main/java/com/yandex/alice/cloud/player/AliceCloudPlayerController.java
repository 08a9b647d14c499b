package com.yandex.alice.cloud.player;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * The cloud's player controller as its users read it: the lifecycle it is attached to
 * (coroutineContext) and the lifecycle observer kept while attached (context, null before attach).
 */
public final class AliceCloudPlayerController {
    public final Lifecycle coroutineContext;
    public AliceCloudPlayerController$attach$3 context;

    public AliceCloudPlayerController(Context activity, Lifecycle lifecycle, Object engineComponent) {
        this.coroutineContext = lifecycle;
    }
}
