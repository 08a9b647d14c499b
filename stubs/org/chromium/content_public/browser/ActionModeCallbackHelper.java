// Stand-in for the browser engine's ActionModeCallbackHelper (its native library is not available).
package org.chromium.content_public.browser;

public class ActionModeCallbackHelper {
    public static org.chromium.content_public.browser.ActionModeCallbackHelper$EmptyActionCallback EMPTY_CALLBACK;
}
