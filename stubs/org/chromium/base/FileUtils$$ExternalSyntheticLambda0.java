// Stand-in for the browser engine's FileUtils..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class FileUtils$$ExternalSyntheticLambda0 {
    public FileUtils$$ExternalSyntheticLambda0() {
    }

    public FileUtils$$ExternalSyntheticLambda0(com.yandex.browser.push.portal.channels.PushChannelsController p0, int p1) {
    }

    public FileUtils$$ExternalSyntheticLambda0(int p0) {
    }
}
