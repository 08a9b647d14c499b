package yads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on the owner's looper; kind tells whose messages it handles. Posted tasks run on that
 * looper for every kind.
 */
public final class DelayedTaskHandler extends Handler {
    public final Object holder;
    private final int kind;

    public DelayedTaskHandler(Object holder, Looper looper, int kind) {
        super(looper);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Kind 12 (GpautoWarmup's schedule message) moved, body unchanged, to
        // com.yandex.android.websearch.net.GpautoWarmup$ScheduleHandler beside its creator.
    }
}
