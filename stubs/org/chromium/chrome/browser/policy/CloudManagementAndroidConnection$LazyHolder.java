// Stand-in for the browser engine's lazy holder of CloudManagementAndroidConnection (its native library is not available).
package org.chromium.chrome.browser.policy;

public final class CloudManagementAndroidConnection$LazyHolder {
    public static final CloudManagementAndroidConnection INSTANCE = new CloudManagementAndroidConnection();
}
