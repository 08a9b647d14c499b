// Stand-in for the browser engine's TtsPlatformImpl.1 (its native library is not available).
package org.chromium.content.browser;

public class TtsPlatformImpl$1 {
    public TtsPlatformImpl$1() {
    }

    public TtsPlatformImpl$1(android.os.Handler p0) {
    }

    public android.os.Handler this$0;
}
