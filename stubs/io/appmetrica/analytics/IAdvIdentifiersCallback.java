// Stand-in for the AppMetrica analytics SDK: gets the advertising identifiers.
package io.appmetrica.analytics;

public interface IAdvIdentifiersCallback {
    void onReceive(AdvIdentifiersResult result);
}
