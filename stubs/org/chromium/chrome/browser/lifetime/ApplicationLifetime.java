// Stand-in for the browser engine's ApplicationLifetime (its native library is not available).
package org.chromium.chrome.browser.lifetime;

import org.chromium.base.ObserverList;

public class ApplicationLifetime {
    public static final ObserverList<Observer> sObservers = new ObserverList<>();

    /** Asks every observer to end the app; with restart, it starts again. */
    public static void terminate(boolean restart) {
        for (Observer observer : sObservers) observer.onTerminate(restart);
    }

    public interface Observer {
        void onTerminate(boolean restart);
    }
}
