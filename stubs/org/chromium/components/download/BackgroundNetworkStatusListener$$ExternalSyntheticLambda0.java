// Stand-in for the browser engine's BackgroundNetworkStatusListener..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.components.download;

public class BackgroundNetworkStatusListener$$ExternalSyntheticLambda0 {
    public BackgroundNetworkStatusListener$$ExternalSyntheticLambda0() {
    }

    public BackgroundNetworkStatusListener$$ExternalSyntheticLambda0(Object p0, Object p1, Object p2) {
    }
}
