/*
 * Helpers for tab sync: one suspends a coroutine until a device id exists, the other converts a
 * tab's sync state into serializer opaque state. awaitDeviceIdReady returns at once when
 * getDeviceId is non-null; otherwise it registers a DeviceIdChangeListener bound to a cancellable
 * continuation and removes that listener if the wait is cancelled. retrieveState yields null
 * whenever the tab gives no saved state or no native state.
 */
package com.yandex.browser.lib.tab.sync;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.lib.alice.DeviceIdChangeListener;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.tabstates.api.params.NativeState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;

public abstract class UtilKt {
    public static final Object awaitDeviceIdReady(DeviceIdProvider deviceIdProvider, Continuation<? super Unit> continuation) {
        if (deviceIdProvider.getDeviceId() != null) {
            return Unit.INSTANCE;
        }
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(intercepted, 1);
        // Links the continuation to the caller's job so cancelling the caller runs the handler
        // registered below.
        cancellableContinuationImpl.initCancellability();
        DeviceIdChangeListener deviceIdListener = new DeviceIdChangeListener(deviceIdProvider, cancellableContinuationImpl);
        cancellableContinuationImpl.invokeOnCancellation(cause -> {
            deviceIdProvider.removeDeviceIdListener(deviceIdListener);
            return Unit.INSTANCE;
        });
        // Added only after the cancellation handler exists, so a cancellation at any point still
        // unregisters the listener.
        deviceIdProvider.addDeviceIdListener(deviceIdListener);
        // Returns COROUTINE_SUSPENDED while no id has arrived, making the caller suspend;
        // otherwise Unit.
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * For example, a tab whose saveStateForSync returns null gives null, and a state with no
     * native part also gives null.
     */
    public static final TabSerializer.OpaqueState retrieveState(TabController tabController, PickleHelper pickleHelper) {
        BaseWebTabState saveStateForSync = tabController.saveStateForSync();
        NativeState nativeState = null;
        if (saveStateForSync == null) {
            return null;
        }
        NativeState nativeState2 = saveStateForSync.getNativeState();
        if (nativeState2 != null) {
            nativeState = nativeState2;
        }
        if (nativeState == null) {
            return null;
        }
        // Pairs the Chromium state with its decompressed size.
        return new TabSerializer.OpaqueState(nativeState.getChromiumState(), nativeState.getDecompressedSize());
    }
}
