// Stand-in for the browser engine's GpuDataManagerBridge (its native library is not available).
package org.chromium.content.browser;

public class GpuDataManagerBridge {
    public static org.chromium.content.browser.GpuDataManagerBridge.GpuInfo getGpuInfo() {
        return null;
    }

    public static boolean isEssentialGpuInfoAvailable() {
        return false;
    }
}
