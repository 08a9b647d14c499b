/*
 * Handles background intents on a worker thread and acts only on the register action. It reads a
 * sender id extra and passes it to an FcmRegistrar, which onCreate takes from the application
 * component. Intents that are null, have no action or have any other action are dropped.
 */
package com.yandex.browser.sync.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.push.fcm.FcmRegistrar;
import com.yandex.browser.root.MainRoot;

public class FcmIntentService extends IntentService {
    public FcmRegistrar mRegistrar;
    public static final int initialized = 0;

    public FcmIntentService() {
        super("FcmIntentService");
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        // The registrar is fetched once per service instance, and onHandleIntent relies on it
        // being non-null.
        mRegistrar = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheFcmRegistrar();
        super.onCreate();
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "com.yandex.browser.sync.fcm.ACTION_REGISTER":
                // A missing extra gives a null sender id, which is passed on unchecked.
                final String senderId = intent.getStringExtra("com.yandex.browser.sync.fcm.EXTRA_SENDER_ID");
                try {
                    mRegistrar.addRegistration(senderId);
                } catch (final SecurityException unused) {
                    // Registration is not permitted; ignore.
                }
                break;
            default:
                break;
        }
    }
}
