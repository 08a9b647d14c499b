// Stand-in for the Facebook SDK's entry point (an analytics service): keeps the application context and runs tasks; nothing is sent.
package com.facebook;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * sdkInitialize stores the context and sets the flag, reading no manifest settings.
 */
public final class FacebookSdk {
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public static final Set<Object> loggingBehaviors = new HashSet<>();
    public static volatile boolean isFullyInitialized;
    private static volatile Context applicationContext;
    private static volatile boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        sdkInitialized.set(true);
    }

    /**
     * Takes no flag argument: unlike the SDK's boolean setter, it can only turn logging on.
     */
    public static void setAutoLogAppEventsEnabled() {
        autoLogAppEventsEnabled = true;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookSdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** No application id is configured for this stand-in. */
    public static String getApplicationId() {
        return null;
    }
}
