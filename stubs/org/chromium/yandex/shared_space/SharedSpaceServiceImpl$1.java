// Stand-in for the browser engine's SharedSpaceServiceImpl.1 (its native library is not available).
package org.chromium.yandex.shared_space;

public class SharedSpaceServiceImpl$1 {
    public SharedSpaceServiceImpl$1() {
    }

    public SharedSpaceServiceImpl$1(kotlinx.coroutines.CancellableContinuationImpl p0, int p1) {
    }
}
