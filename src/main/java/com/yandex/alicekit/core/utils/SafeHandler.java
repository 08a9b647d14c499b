package com.yandex.alicekit.core.utils;

import android.os.Handler;

import androidx.room.util.DBUtil;

import com.google.common.base.Splitter;

public final class SafeHandler extends Splitter {
    /**
     * A null token removes every pending callback and message on the handler, not just tagged
     * ones.
     */
    public final void removeCallbacksAndMessages(Object token) {
        DBUtil.assertsAreIgnored();
        ((Handler) this.strategy).removeCallbacksAndMessages(token);
    }

    public SafeHandler(Object o, int i) {
        super(o, i);
    }

}
