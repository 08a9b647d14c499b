// Stand-in for the app store's push SDK client (not served by Maven Central): nothing here starts
// the push service, so the client reports itself uninitialized and callers take their fallback.
package ru.rustore.sdk.pushclient

object RuStorePushClient {
    var isInitialized: Boolean = false
        private set
}
