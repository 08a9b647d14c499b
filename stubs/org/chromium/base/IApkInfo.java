// Stand-in for the browser engine's IApkInfo: the app package's facts that the callers read.
package org.chromium.base;

public class IApkInfo {
    /** The installed package's version code. */
    public long packageVersionCode;
}
