// Stand-in for the AppMetrica analytics SDK: told when the app does not respond.
package io.appmetrica.analytics;

public interface AnrListener {
    void onAppNotResponding();
}
