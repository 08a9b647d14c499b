// Stand-in for the browser engine's Geoposition (its native library is not available).
package org.chromium.device.mojom;

public class Geoposition {
    public Geoposition() {
    }

    public Geoposition(int p0, int p1) {
    }

    public double accuracy;

    public Object altitude;

    public Object altitudeAccuracy;

    public Object heading;

    public Object latitude;

    public Object longitude;

    public Object source;

    public Object speed;

    public Object timestamp;
}
