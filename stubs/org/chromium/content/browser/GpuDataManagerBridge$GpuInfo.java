// Stand-in for the browser engine's GpuDataManagerBridge.GpuInfo (its native library is not available).
package org.chromium.content.browser;

public class GpuDataManagerBridge$GpuInfo {
    public String renderer;

    public String vendor;

    public String version;
}
