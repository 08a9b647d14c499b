/*
 * Carries one failed request's error code, partial-corruption flag and queue id to the
 * dispatcher's data controller. When run, it fills a pooled MordaError with these values and the
 * dispatcher's UI handler. It wraps that record with the queue id in a PriorityQueue built with
 * the constant 22, passes it to onUpdateState, and then returns the record to the pool.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.net.Uri;

import androidx.core.util.Pools;

import com.yandex.alicekit.core.utils.LooperHandler;

import com.yandex.pay.base.api.YPay;
import okio.PriorityQueue;

public final class MordaUpdateDispatcherImplErrorTask implements Runnable {
    public final MordaUpdateDispatcherImpl dispatcher;
    public final int errorCode;
    public final boolean partialDataCorruption;
    public final int queueId;

    public MordaUpdateDispatcherImplErrorTask(MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl, int i, String str, long j, Uri uri, Throwable th, boolean z, int i2) {
        this.dispatcher = mordaUpdateDispatcherImpl;
        this.errorCode = i;
        this.partialDataCorruption = z;
        this.queueId = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = this.dispatcher;
        LooperHandler tabSyncNewTabInfo = mordaUpdateDispatcherImpl.mUiHandler;
        Pools.SimplePool pools$SimplePool = MordaError.sRecyclePool;
        com.yandex.images.utils.ThreadUtils.isOnUiThread();
        // Reuse a pooled error instance; it is released again once the state is dispatched.
        Pools.SimplePool pools$SimplePool2 = MordaError.sRecyclePool;
        MordaError mordaError = (MordaError) pools$SimplePool2.acquire();
        // An empty pool yields null, so a fresh record is built only in that case.
        if (mordaError == null) {
            mordaError = new MordaError();
        }
        int i = this.errorCode;
        LooperHandler tabSyncNewTabInfo2 = tabSyncNewTabInfo;
        mordaError.mCode = i;
        mordaError.mTaskHandler = tabSyncNewTabInfo2;
        if (this.partialDataCorruption) {
            mordaError.mPartialDataCorruption = true;
        }
        int i2 = this.queueId;
        // The queue id travels next to the record; 22 is the constant this task passes, while the
        // result task passes 21.
        mordaUpdateDispatcherImpl.mDataController.onUpdateState(new PriorityQueue(i2, mordaError, 22));
        if (mordaError.mTaskHandler != null) {
            com.yandex.images.utils.ThreadUtils.isOnUiThread();
        }
        // Released as soon as onUpdateState returns, so the controller must finish with the record
        // during that call; a later error task may acquire and overwrite it.
        pools$SimplePool2.release(mordaError);
    }
}
