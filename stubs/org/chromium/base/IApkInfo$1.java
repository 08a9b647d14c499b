// Stand-in for the browser engine's IApkInfo.1 (its native library is not available).
package org.chromium.base;

public class IApkInfo$1 {
}
