// Stand-in for the browser engine's Rect (its native library is not available).
package org.chromium.gfx.mojom;

public class Rect {
}
