// Stand-in for the browser engine's GaiaId (its native library is not available).
package org.chromium.google_apis.gaia;

public class GaiaId {
    public GaiaId() {
    }

    public GaiaId(Object p0) {
    }
}
