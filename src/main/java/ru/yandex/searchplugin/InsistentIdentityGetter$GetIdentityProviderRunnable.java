/*
 * A named task that asks the startup manager for identity data and reports the outcome to the
 * InsistentIdentityGetter. If the fetch is interrupted or returns null while a listener is
 * registered, it sets the datasync failure flag. On null in retry mode 2, it reschedules itself
 * through the getter's handler with a doubled delay. On success, it marks identity as received,
 * takes and clears the listener under mLock, and runs the listener's follow-up work on the
 * parallel executor.
 */
package ru.yandex.searchplugin;

import android.os.Handler;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;
import com.yandex.qrscanner.zxing.QrUrlData;

import io.appmetrica.analytics.impl.hd$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import javax.inject.Provider;

import kotlin.TuplesAppKt;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;

public final class InsistentIdentityGetter$GetIdentityProviderRunnable extends NamedRunnable {
    public final InsistentIdentityGetter mIdentityGetter;
    public final long mDelay;
    public final int mRetryMode;

    public InsistentIdentityGetter$GetIdentityProviderRunnable(InsistentIdentityGetter insistentIdentityGetter, long delay, int retryMode) {
        // Gives the task the name "GetIdentityProvider" for NamedRunnable.
        super("GetIdentityProvider", 0);
        this.mIdentityGetter = insistentIdentityGetter;
        this.mDelay = delay;
        this.mRetryMode = retryMode;
    }

    @Override // com.yandex.android.utils.NamedRunnable
    public final void execute() {
        QrUrlData data;
        try {
            // visitUpdateIfNeeded() may throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // Runs on the getter's executor thread. The call may block, which is why interruption
            // is handled.
            data = (QrUrlData) ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent())
                    .cacheStartupManager().mIdentityFetchStrategyVisitor.visitUpdateIfNeeded();
        } catch (InterruptedException e) {
            InsistentIdentityGetter getter = this.mIdentityGetter;
            ScarabLogsProvider identityListener;
            // The listener is read under mLock because the success path clears it under the same
            // lock.
            synchronized (getter.mLock) {
                identityListener = getter.mIdentityListener;
            }
            if (identityListener != null) {
                DatasyncInitFlags.sDatasyncInitializedFailed = true;
            }
            // Restores the interrupt status for the executor thread and stops; no retry is
            // scheduled on interruption.
            Thread.currentThread().interrupt();
            return;
        }
        // A null result counts as a failed attempt. Only retry mode 2 schedules another one.
        if (data == null) {
            InsistentIdentityGetter getter = this.mIdentityGetter;
            ScarabLogsProvider identityListener;
            synchronized (getter.mLock) {
                identityListener = getter.mIdentityListener;
            }
            if (identityListener != null) {
                DatasyncInitFlags.sDatasyncInitializedFailed = true;
            }
            if (this.mRetryMode == 2) {
                // Retry after the current delay; the next attempt waits twice as long, capped at six hours.
                long nextDelay = Math.min(this.mDelay * 2L, 21600000L);
                Handler handler = getter.mHandler;
                // The current mDelay is the wait before the next attempt, and nextDelay travels
                // with it. For example, 60000 ms waits 60 s and passes 120000. Once mDelay reaches
                // 21600000 (six hours), every later attempt also waits six hours.
                handler.postDelayed(new InsistentIdentityGetter$$ExternalSyntheticLambda0(nextDelay, this.mRetryMode, 0, getter), this.mDelay);
            }
        } else {
            InsistentIdentityGetter getter = this.mIdentityGetter;
            // Set outside mLock; only the listener hand-off below is locked.
            getter.mIdentityReceived = true;
            ScarabLogsProvider identityListener;
            synchronized (getter.mLock) {
                identityListener = getter.mIdentityListener;
                // Clearing the listener in the same locked step means a registered listener is
                // notified at most once, even if another attempt later succeeds.
                getter.mIdentityListener = null;
            }
            if (identityListener != null) {
                YazekaAppMainApplicationComponent component = (YazekaAppMainApplicationComponent) ((Provider) identityListener.serializerFactory).get();
                // isPush is true only when the listener's metrikaProvider is exactly the string
                // "PUSH".
                boolean isPush = "PUSH".equals((String) identityListener.metrikaProvider);
                ((Yatagan$MainProcApplicationStartComponent) identityListener.executor).cacheExecutorsProviderImpl();
                // The component, the fetched data and the push flag go to the parallel executor,
                // so the follow-up does not run on the identity executor thread.
                YaExecutor.PARALLEL_EXECUTOR.execute(new hd$$ExternalSyntheticLambda1(component, data, isPush, 8));
            }
        }
    }
}
