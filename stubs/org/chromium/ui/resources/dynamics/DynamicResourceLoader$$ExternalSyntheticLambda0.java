// Stand-in for the browser engine's DynamicResourceLoader..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.ui.resources.dynamics;

public class DynamicResourceLoader$$ExternalSyntheticLambda0 {
    public DynamicResourceLoader$$ExternalSyntheticLambda0() {
    }

    public DynamicResourceLoader$$ExternalSyntheticLambda0(Object p0, Object p1, Object p2) {
    }
}
