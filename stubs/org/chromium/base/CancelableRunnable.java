// Stand-in for the browser engine's CancelableRunnable (its native library is not available).
package org.chromium.base;

public class CancelableRunnable {
}
