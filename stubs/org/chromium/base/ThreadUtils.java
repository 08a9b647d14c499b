// Stand-in for the browser engine's ThreadUtils (its native library is not available).
package org.chromium.base;

public class ThreadUtils {
}
