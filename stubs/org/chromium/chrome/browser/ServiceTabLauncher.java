// Stand-in for the browser engine's ServiceTabLauncher (its native library is not available).
package org.chromium.chrome.browser;

public class ServiceTabLauncher {
    public void doLaunchTab(android.content.Context p0, int p1, boolean p2, String p3, int p4, String p5, int p6, String p7, org.chromium.content_public.common.ResourceRequestBody p8, int p9) {
    }
}
