// Stand-in for the browser engine's ViewAndroidDelegate (its native library is not available).
package org.chromium.ui.base;

public class ViewAndroidDelegate {
}
