// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): limits on how a push service's work runs.
package io.appmetrica.analytics.push.provider.api;

public class PushServiceExecutionRestrictions {
}
