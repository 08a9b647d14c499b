// Stand-in for the app store SDK's push client class b (not served by Maven Central): a plain object
// the app creates and hands on (the engine's reboot policy controller, config and marker slots).
package ru.rustore.sdk.pushclient.app;

public class b {
    public b() {
    }
}
