// Stand-in for the browser engine's PackageUtils (its native library is not available).
package org.chromium.base;

public class PackageUtils {
}
