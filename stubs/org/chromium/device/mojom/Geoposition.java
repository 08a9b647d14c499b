// Stand-in for the browser engine's Geoposition (its native library is not available).
package org.chromium.device.mojom;

public class Geoposition {
    public Geoposition() {
    }

    public Geoposition(int p0, int p1) {
    }

    public double accuracy;

    public double altitude;

    public double altitudeAccuracy;

    public double heading;

    public double latitude;

    public double longitude;

    public int source;

    public double speed;

    public org.chromium.mojo_base.mojom.Time timestamp;
}
