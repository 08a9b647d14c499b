// Stand-in for the browser engine's BrowserStartupController.StartupCallback (its native library is not available).
package org.chromium.content_public.browser;

public interface BrowserStartupController$StartupCallback {
    public default void onFailure() {
    }

    public default void onSuccess() {
    }
}
