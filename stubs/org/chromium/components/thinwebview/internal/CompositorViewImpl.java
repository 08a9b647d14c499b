// Stand-in for the browser engine's CompositorViewImpl (its native library is not available).
package org.chromium.components.thinwebview.internal;

public class CompositorViewImpl {
}
