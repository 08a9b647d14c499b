// Stand-in for the browser engine's SandboxConfiguration (its native library is not available).
package org.chromium.content.browser;

public class SandboxConfiguration {
    public static org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2 INSTANCE;

    public static Object INSTANCE$4;
}
