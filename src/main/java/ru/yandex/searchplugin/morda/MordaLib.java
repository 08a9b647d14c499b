/*
 * Holds one process-wide MordaLib with two configuration objects. getInstance reads the volatile
 * field, rechecks it under the class lock when it is null, and throws IllegalStateException if it
 * is still unset, so sInstance must be assigned before the first call.
 */
package ru.yandex.searchplugin.morda;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.video.first_frame.ThumbHash$Channel;

public final class MordaLib {

    /**
     * Volatile so that a reference written by one thread is seen by getInstance on other threads.
     */
    public static volatile MordaLib sInstance;
    public final ScarabLogsProvider mGlobalConfig;
    public final ThumbHash$Channel mLogConfig;

    public MordaLib(ScarabLogsProvider provider, ThumbHash$Channel logConfig) {
        this.mGlobalConfig = provider;
        this.mLogConfig = logConfig;
    }

    public static MordaLib getInstance() {
        MordaLib instance = sInstance;
        if (instance == null) {
            synchronized (MordaLib.class) {
                instance = sInstance;
                if (instance == null) {
                    throw new IllegalStateException("Call initialize() first before accessing MordaLib!");
                }
            }
        }
        return instance;
    }
}
