// Stand-in for the browser engine's TtsPlatformImpl.TtsEngine.1 (its native library is not available).
package org.chromium.content.browser;

public class TtsPlatformImpl$TtsEngine$1 {
    public TtsPlatformImpl$TtsEngine$1() {
    }

    public TtsPlatformImpl$TtsEngine$1(com.yandex.browser.loader.BrowserLoadingDelegateExecutor$Task p0, int p1) {
    }

    public void executeOnExecutor(java.util.concurrent.ThreadPoolExecutor p0) {
    }
}
