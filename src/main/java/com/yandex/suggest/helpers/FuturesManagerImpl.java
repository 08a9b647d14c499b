package com.yandex.suggest.helpers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The futures manager that a suggest provider hands to the sources it creates. The interactor
 * that owns it locks on the last pack id and, while a pack is still queued on the handler
 * (message 1), replaces it with a cancel (message 2) for that id.
 */
public class FuturesManagerImpl implements FuturesManager {
    public final AtomicInteger mLastFuturesPackId = new AtomicInteger();
    public final FuturesHandler mHandler = new FuturesHandler();

    /**
     * The main-thread handler the futures packs are queued on.
     */
    public static final class FuturesHandler extends Handler {
        public FuturesHandler() {
            super(Looper.getMainLooper());
        }
    }
}
