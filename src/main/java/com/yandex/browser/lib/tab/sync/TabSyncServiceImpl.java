/*
 * Routes shared space sync events to an attached event channel or to a default handler, and lets a
 * coroutine suspend until the shared space service reports readiness. Events arrive through
 * _access$emitEvent, which reads the mutable eventHandler field on every call, so attaching or
 * clearing a channel affects the next event. awaitReady checks a readiness flag first and
 * otherwise registers a readiness observer built around a cancellable continuation.
 */
package com.yandex.browser.lib.tab.sync;

import com.yandex.browser.div.DivErrorsReporterImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.chromium.components.sync.SyncService;
import org.chromium.yandex.shared_space.SharedSpaceService;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl$1;

public final class TabSyncServiceImpl implements TabSyncService {
    public final DivErrorsReporterImpl defaultEventHandler;
    public final SharedSpaceService service;
    public final SyncService syncService;
    /**
     * Null until a channel is assigned; while null, every event goes to defaultEventHandler.
     */
    public SyncEventChannelFactory$SyncEventsChannel eventHandler;

    public TabSyncServiceImpl(DivErrorsReporterImpl defaultEventHandler, SharedSpaceService service, SyncService syncService) {
        this.defaultEventHandler = defaultEventHandler;
        this.service = service;
        this.syncService = syncService;
    }

    // Falls back to the default handler while no event channel is attached.
    public static final void _access$emitEvent(TabSyncServiceImpl tabSyncServiceImpl, SyncEvent syncEvent) {
        // Read once into a local so the null check and the handleEvent call use the same handler
        // even if the field is reassigned in between.
        SyncEventHandler syncEventHandler = tabSyncServiceImpl.eventHandler;
        (syncEventHandler == null ? tabSyncServiceImpl.defaultEventHandler : syncEventHandler).handleEvent(syncEvent);
    }

    public final Object awaitReady(Continuation<? super Unit> continuation) {
        // The cast requires the injected service to be SharedSpaceServiceImpl; any other
        // implementation throws ClassCastException here.
        SharedSpaceServiceImpl sharedSpaceServiceImpl = (SharedSpaceServiceImpl) this.service;
        // Fast path: when already ready, return Unit without suspending or registering anything.
        if (sharedSpaceServiceImpl.mIsReady) {
            return Unit.INSTANCE;
        }
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(intercepted, 1);
        cancellableContinuationImpl.initCancellability();
        SharedSpaceServiceImpl$1 readinessObserver = new SharedSpaceServiceImpl$1(cancellableContinuationImpl, 1);
        // Installed before the observer is added, so a cancelled wait removes its observer instead
        // of leaving it in the list.
        cancellableContinuationImpl.invokeOnCancellation(cause -> {
            sharedSpaceServiceImpl.mReadinessObservers.removeObserver(readinessObserver);
            return Unit.INSTANCE;
        });
        sharedSpaceServiceImpl.mReadinessObservers.addObserver(readinessObserver);
        // COROUTINE_SUSPENDED means the continuation has not completed yet and must be returned so
        // the caller suspends; any other result means the wait already finished.
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
