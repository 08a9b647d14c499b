// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): gives the signed-in user's id.
package io.appmetrica.analytics.push.settings;

public interface PassportUidProvider {
    String getUid();
}
