// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the RuStore push transport.
package io.appmetrica.analytics.push.provider.rustore;

import android.content.Context;

public final class RuStorePushServiceControllerProvider {
    public RuStorePushServiceControllerProvider(Context context) {
    }
}
