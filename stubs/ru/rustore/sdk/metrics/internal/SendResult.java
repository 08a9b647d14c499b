// Stand-in for the app store SDK's metrics internals (not served by Maven Central): what a send gave.
package ru.rustore.sdk.metrics.internal;

public abstract class SendResult {
}
