// Stand-in for the browser engine's RectF (its native library is not available).
package org.chromium.gfx.mojom;

public class RectF {
}
