// Stand-in for the browser engine's WindowAndroid (its native library is not available).
package org.chromium.ui.base;

public class WindowAndroid {
}
