// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the Firebase push transport.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;

public final class FirebasePushServiceControllerProvider {
    public FirebasePushServiceControllerProvider(Context context) {
    }
}
