// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the Firebase messaging service that hands pushes to the SDK, which drops them.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

public class AppMetricaMessagingService extends FirebaseMessagingService {
    public void processPush(Context context, Bundle bundle) {
    }
}
