// Stand-in for the browser engine's ConnectionRetry: runs a task once, when the connection comes back (its native library is not available).
package org.chromium.components.signin;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

public class ConnectionRetry implements NetworkChangeNotifier$ConnectionTypeObserver {
    public final Object mOwner;

    public final Runnable mTask;

    public ConnectionRetry(Object owner, Runnable task) {
        mOwner = owner;
        mTask = task;
    }

    @Override
    public void onConnectionTypeChanged(int connectionType) {
        if (!NetworkChangeNotifier.isOnline()) return;
        NetworkChangeNotifier.removeConnectionTypeObserver(this);
        mTask.run();
    }

    /** A sign-in task whose run may be retried once the connection comes back. */
    public interface AuthTask<T> {
        T run();

        void onSuccess(T result);

        void onFailure(org.chromium.google_apis.gaia.GoogleServiceAuthError error);
    }
}
