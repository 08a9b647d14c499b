// Stand-in for the browser engine's GpuDataManagerBridge: the member types that callers name GpuDataManagerBridge.X, over the GpuDataManagerBridge$X classes.
package org.chromium.content.browser;

public interface GpuDataManagerBridgeMembers {
    class GpuInfo extends GpuDataManagerBridge$GpuInfo {
    }
}
