package com.yandex.iot.media.control.glagol;

import com.yandex.feedsdk.di.FlexModule$$ExternalSyntheticLambda1;
import com.yandex.images.EmptyImageCache;

import kotlinx.coroutines.Job;

public final class GlagolKeepaliveWatcher {
    public final EmptyImageCache clock;
    public Job keepaliveJob;
    /**
     * This field is volatile, unlike lastPingTime, so writes from other threads are seen without
     * locking.
     */
    public volatile long lastActivityTime;
    public long lastPingTime;
    public final FlexModule$$ExternalSyntheticLambda1 onPingRequired;

    public GlagolKeepaliveWatcher(EmptyImageCache clock, FlexModule$$ExternalSyntheticLambda1 onPingRequired) {
        this.clock = clock;
        this.onPingRequired = onPingRequired;
        // A value of -1 means no activity and no ping has been recorded yet.
        this.lastActivityTime = -1;
        this.lastPingTime = -1;
    }
}
