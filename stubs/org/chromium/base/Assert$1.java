// Stand-in for the browser engine's Assert.1 (its native library is not available).
package org.chromium.base;

public class Assert$1 implements com.yandex.xplat.xflags.FlagsPerfLogger {
    public Assert$1() {
    }

    public Assert$1(int p0) {
    }

    public Assert$1(Object p0, Object p1) {
    }

    public static int getCurrentTimeMs() {
        return 0;
    }

    public com.yandex.xplat.common.Kromise traceExecution(com.yandex.xplat.common.SettablePromise p0) {
        return null;
    }
}
