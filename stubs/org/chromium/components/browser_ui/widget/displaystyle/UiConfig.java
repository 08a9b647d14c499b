// Stand-in for the browser engine's UiConfig (its native library is not available).
package org.chromium.components.browser_ui.widget.displaystyle;

/**
 * Holds no state: every method is empty or returns null, and DisplayStyle only stores the width
 * and height buckets passed to its constructor.
 */
public class UiConfig {
    public android.net.Uri convertToUri(String p0) {
        return null;
    }

    public org.chromium.mojo.bindings.Interface createImpl() {
        return null;
    }

    public org.slf4j.Logger getLogger(String p0) {
        return null;
    }

    public void onComplete(Throwable p0) {
    }

    public void updateGetCredentialRequestBuilder(android.credentials.GetCredentialRequest.Builder p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public void updateGetCredentialRequestBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public void updatePasswordCredentialOptionBuilder(android.credentials.CredentialOption.Builder p0) {
    }

    public void updatePasswordCredentialOptionBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    public void updatePublicKeyCredentialOptionBundle(android.os.Bundle p0, ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor p1) {
    }

    /** A display's width bucket (0 narrow, 1 regular, 2 wide) and height bucket (0 short, 1 regular). */
    public static class DisplayStyle {
        public final int horizontal;

        public final int vertical;

        public DisplayStyle(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }
}
