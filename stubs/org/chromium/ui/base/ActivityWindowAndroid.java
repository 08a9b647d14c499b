// Stand-in for the browser engine's ActivityWindowAndroid (its native library is not available).
package org.chromium.ui.base;

public class ActivityWindowAndroid {
}
