// Stand-in for the browser engine's ThinWebViewConstraints (its native library is not available).
package org.chromium.components.thinwebview;

public class ThinWebViewConstraints {
}
