// Stand-in for the browser engine's DynamicResourceLoader (its native library is not available).
package org.chromium.ui.resources.dynamics;

public class DynamicResourceLoader {
    public Object registerResource(int p0, org.chromium.ui.resources.dynamics.ViewResourceAdapter p1) {
        return null;
    }

    public void unregisterResource(int p0) {
    }
}
