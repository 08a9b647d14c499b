// Stand-in for the browser engine's ChildServiceConnectionDelegate (its native library is not available).
package org.chromium.base.process_launcher;

/** Told when the service of a child process connects and disconnects. */
public interface ChildServiceConnectionDelegate {
    void onServiceConnected(android.os.IBinder service);

    void onServiceDisconnected();

    /** The parameters the child's service is bound with when it is launched again. */
    ChildProcessRelaunchParams getRelaunchParams();
}
