// Stand-in for the browser engine's SharedSpaceServiceImpl.1 (its native library is not available).
package org.chromium.yandex.shared_space;

/** TabSyncServiceImpl.awaitReady's readiness observer: resumes the suspended caller once the service is loaded. */
public class SharedSpaceServiceImpl$1 implements ReadinessObserver {
    private final kotlinx.coroutines.CancellableContinuationImpl continuation;

    public SharedSpaceServiceImpl$1(kotlinx.coroutines.CancellableContinuationImpl p0, int p1) {
        this.continuation = p0;
    }

    @Override
    public void onReady() {
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
