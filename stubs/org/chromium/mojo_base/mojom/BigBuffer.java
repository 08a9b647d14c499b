// Stand-in for the browser engine's BigBuffer (its native library is not available).
package org.chromium.mojo_base.mojom;

public class BigBuffer {
}
