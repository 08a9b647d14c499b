// Stand-in for the browser engine's ChildProcessLauncher (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildProcessLauncher {
    public ChildProcessLauncher() {
    }

    public ChildProcessLauncher(Object p0, Object p1, Object p2) {
    }

    public Object mClientInterfaces;

    public Object mCommandLine;

    public Object mConnection;

    public Object mDelegate;
}
