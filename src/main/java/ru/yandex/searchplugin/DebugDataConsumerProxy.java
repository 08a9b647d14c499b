package ru.yandex.searchplugin;

import android.util.Log;

import java.util.Arrays;

/**
 * One shared entry point for the widgets' and receivers' debug events: each event is written to
 * the debug log with its arguments.
 */
public final class DebugDataConsumerProxy {
    private static final String TAG = "DebugData";
    private static final DebugDataConsumerProxy INSTANCE = new DebugDataConsumerProxy();

    public static DebugDataConsumerProxy getInstance() {
        return INSTANCE;
    }

    public void log(String event, Object... args) {
        Log.d(TAG, args.length == 0 ? event : event + " " + Arrays.deepToString(args));
    }
}
