// Stand-in for the browser engine's Geoposition (its native library is not available).
package org.chromium.device.mojom;

public class Geoposition {
}
