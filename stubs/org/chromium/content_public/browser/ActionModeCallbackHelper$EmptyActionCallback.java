// Stand-in for the browser engine's ActionModeCallbackHelper.EmptyActionCallback (its native library is not available).
package org.chromium.content_public.browser;

public class ActionModeCallbackHelper$EmptyActionCallback {
}
