package ru.yandex.searchplugin.morda.datacontroller.v2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

import yads.CountdownState;

/**
 * Adjusts the shared polling delay after each request result, under the config's write lock.
 */
public final class MordaUpdateRequiredController$1 implements MordaUpdateListener {
    public final MordaOptionalTasksModule mModule;

    public MordaUpdateRequiredController$1(final MordaOptionalTasksModule module) {
        this.mModule = module;
    }

    /**
     * Starting a request leaves the delay unchanged.
     */
    @Override
    public final void onRequestStart(final int n) {
    }

    @Override
    public final void onRequestFail(final int n, final MordaError mordaError) {
        final CountdownState config = (CountdownState) mModule.mExtendedConfig;
        final ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock) config.lock;
        final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        // Read locks held by this thread are released before taking the write lock and restored afterwards.
        final int readHoldCount = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;
        // ReentrantReadWriteLock cannot upgrade a read lock. A thread still holding read locks
        // would block forever in writeLock.lock(). When this thread already holds the write lock,
        // it reenters directly and releases nothing.
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        writeLock.lock();
        try {
            // Back off by a factor of 1.5, capped at five minutes.
            config.delayMs = Math.min((long) (config.delayMs * 1.5), 300000L);
        } finally {
            // Read locks are reacquired before the write lock is released. Downgrading is allowed,
            // so no other writer can run in between.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    @Override
    public final void onRequestFinish(final int n, final MordaDataResult mordaDataResult) {
        // Same lock handling as onRequestFail.
        final CountdownState config = (CountdownState) mModule.mExtendedConfig;
        final ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock) config.lock;
        final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        // Read locks held by this thread are released before taking the write lock and restored afterwards.
        final int readHoldCount = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
        writeLock.lock();
        try {
            // Reset the delay to one minute after a successful request.
            config.delayMs = 60000L;
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
