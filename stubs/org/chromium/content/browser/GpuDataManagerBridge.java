// Stand-in for the browser engine's GpuDataManagerBridge (its native library is not available).
package org.chromium.content.browser;

public class GpuDataManagerBridge implements org.chromium.content.browser.GpuDataManagerBridgeMembers {
    public static org.chromium.content.browser.GpuDataManagerBridge.GpuInfo getGpuInfo() {
        return null;
    }

    public static Object getGpuInfoJson() {
        return null;
    }

    public static boolean isEssentialGpuInfoAvailable() {
        return false;
    }
}
