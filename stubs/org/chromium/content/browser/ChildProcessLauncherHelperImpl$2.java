// Stand-in for the browser engine's ChildProcessLauncherHelperImpl.2 (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessLauncherHelperImpl$2 {
    public ChildProcessLauncherHelperImpl$2() {
    }

    public ChildProcessLauncherHelperImpl$2(Object p0, Object p1) {
    }
}
