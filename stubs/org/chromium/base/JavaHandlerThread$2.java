// Stand-in for the browser engine's JavaHandlerThread.2 (its native library is not available).
package org.chromium.base;

public class JavaHandlerThread$2 {
}
