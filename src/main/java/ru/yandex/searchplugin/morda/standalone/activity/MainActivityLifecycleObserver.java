/*
 * Ties a warmup handler and extra URI handlers to the main activity's lifecycle. Creation installs
 * the provider's handlers into the manager and destruction removes them, so they exist only while
 * the activity does. Resume queues message 0 on the warmup handler, pause withdraws it, and a
 * finishing pause also cancels the scheduled future task.
 */
package ru.yandex.searchplugin.morda.standalone.activity;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.android.websearch.net.GpautoWarmup;
import com.yandex.android.websearch.net.GpautoWarmup$ScheduleTask;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandlerManager;

import java.util.concurrent.Future;

import ru.yandex.json.HomeCardFactory;

public final class MainActivityLifecycleObserver implements DefaultLifecycleObserver {
    public final Activity activity;
    /**
     * Resolved only inside onResume and onPause, so the warmup object is not obtained until the
     * first resume.
     */
    public final Lazy gpautoWarmup;
    public final HomeCardFactory activityUriHandlersProvider;
    public final UriHandlerManager uriHandlerManager;

    public MainActivityLifecycleObserver(final YandexBrowserMainActivity activity,
                                         final Lazy gpautoWarmup,
                                         final HomeCardFactory activityUriHandlersProvider,
                                         final UriHandlerManager uriHandlerManager) {
        this.activity = activity;
        this.gpautoWarmup = gpautoWarmup;
        this.activityUriHandlersProvider = activityUriHandlersProvider;
        this.uriHandlerManager = uriHandlerManager;
    }

    @Override
    public void onCreate(final @NonNull LifecycleOwner owner) {
        // Paired with removeExtraUriHandlers in onDestroy.
        uriHandlerManager.setExtraUriHandlers(activityUriHandlersProvider.mReadables);
    }

    @Override
    public void onResume(@NonNull final LifecycleOwner owner) {
        final Handler handler = ((GpautoWarmup) gpautoWarmup.get()).mHandler;
        // Skipping when message 0 is already pending keeps repeated resumes from stacking copies:
        // two resumes before the handler runs still leave one message.
        if (!handler.hasMessages(0)) {
            handler.sendMessage(handler.obtainMessage(0));
        }
    }

    @Override
    public void onPause(@NonNull final LifecycleOwner owner) {
        final GpautoWarmup gpautoWarmup = (GpautoWarmup) this.gpautoWarmup.get();
        // Only a finishing activity drops the scheduled task; an ordinary pause keeps it for the
        // next resume.
        if (activity.isFinishing()) {
            // Drop the scheduled warmup task when the activity is going away
            final GpautoWarmup$ScheduleTask scheduleTask = gpautoWarmup.mScheduleTask;
            final Future futureTask = scheduleTask.mFutureTask;
            if (futureTask != null) {
                // Passing true may interrupt a running task; nulling the field makes later passes
                // skip the cancel.
                futureTask.cancel(true);
                scheduleTask.mFutureTask = null;
            }
            scheduleTask.owner.mHandler.removeMessages(0);
        }
        // Runs on every pause, so message 0 queued by onResume never fires while the activity is
        // paused.
        gpautoWarmup.mHandler.removeMessages(0);
    }

    @Override
    public void onDestroy(final @NonNull LifecycleOwner owner) {
        uriHandlerManager.removeExtraUriHandlers();
    }
}
