// Stand-in for the browser engine's ChildProcessConnection (its native library is not available): the
// engine's renderer processes can't be started here, so no connection ever reaches a process.
package org.chromium.base.process_launcher;

public class ChildProcessConnection {
    /** The child process's id; 0 while none is connected (always, here). */
    public int mPid;

    /** The launcher thread's handler and executor that connection events are run on. */
    public android.os.Handler mLauncherHandler;

    public java.util.concurrent.Executor mLauncherExecutor;

    /** Told on the launcher thread that the service bound; no child process answers here, so nothing follows. */
    public void onServiceConnectedOnLauncherThread(android.os.IBinder service) {
    }

    /** Told on the launcher thread that the service went away: the process is gone. */
    public void onServiceDisconnectedOnLauncherThread() {
        mPid = 0;
    }
}
