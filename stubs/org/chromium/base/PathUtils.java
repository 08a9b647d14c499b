// Stand-in for the browser engine's PathUtils (its native library is not available).
package org.chromium.base;

public class PathUtils {
}
