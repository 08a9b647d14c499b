// Stand-in for the browser engine's window intent sender: holds the tab's window that the security-key service's intents would be shown on.
package org.chromium.components.webauthn;

import org.chromium.ui.base.WindowAndroid;

public class WindowIntentSender {
    public final WindowAndroid mWindow;

    public WindowIntentSender(WindowAndroid window) {
        mWindow = window;
    }
}
