/*
 * Runs a HeavyRequestCallable on a worker as a FutureTask and, once it completes, posts a runnable
 * built from this task and its MordaOptionalTasksModule onto the handler held by the ConfigSaver,
 * so follow-up work runs on that handler's looper.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import android.os.Handler;
import android.os.SystemClock;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.alicekit.core.utils.LooperHandler;

import java.util.concurrent.FutureTask;

import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class HeavyRequestScheduler$1 extends FutureTask {

    public final MordaOptionalTasksModule callback;
    public final ConfigSaver this$0;

    public HeavyRequestScheduler$1(
            ConfigSaver configSaver,
            HeavyRequestCallable taskCallableAdapter,
            MordaOptionalTasksModule mordaOptionalTasksModule) {
        super(taskCallableAdapter);
        this.callback = mordaOptionalTasksModule;
        this.this$0 = configSaver;
    }

    /**
     * FutureTask calls this after a normal result, an exception or a cancel, on the thread that
     * completed or cancelled it, which is why the work is handed off.
     */
    @Override
    public final void done() {
        MordaModule$$ExternalSyntheticLambda1 runnable = new MordaModule$$ExternalSyntheticLambda1(6, this, this.callback);
        ConfigSaver configSaver = this.this$0;
        LooperHandler tabSyncNewTabInfo = (LooperHandler) configSaver.mAppPreferencesManagerProvider;
        Clock clock = (Clock) configSaver.mCookieManagerProvider;
        clock.getClass();
        // Posting at the current uptime runs the runnable as soon as the looper reaches it, tagged
        // with the same HEAVY_REQUEST_TOKEN that retry posts use.
        long uptimeMillis = SystemClock.uptimeMillis();
        ((Handler) ((SafeHandler) tabSyncNewTabInfo.state).strategy).postAtTime(runnable, "HEAVY_REQUEST_TOKEN", uptimeMillis);
    }
}
