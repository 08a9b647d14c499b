/*
 * Keeps the library-wide settings, each read and written under the instance lock. getContext is
 * the one lazy path: with no context set, it runs the static init delegate at most once per
 * instance and then returns whatever context exists, which may still be null.
 */
package ru.yandex.speechkit;

import android.content.Context;

import ru.yandex.speechkit.internal.EventLoggerImpl;

/**
 * The library's settings: the context, the api key and the ids it sends. A host that starts the
 * library lazily sets an init delegate, which runs once when the context is first needed.
 */
public class BaseSpeechKit {
    private static SpeechKitInitializationDelegate initDelegate;

    private final EventLoggerImpl eventLogger = new EventLoggerImpl();
    private Context context;
    private String apiKey;
    private String uuid;
    private String deviceId;
    private boolean delegateRan;

    public static synchronized void setInitDelegate(SpeechKitInitializationDelegate delegate) {
        initDelegate = delegate;
    }

    public synchronized void init(Context context, String apiKey) {
        // Keeps the application context when one exists, so the library holds no activity; the
        // given context is used only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiKey = apiKey;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        SpeechKitInitializationDelegate delegate = null;
        synchronized (this) {
            if (context == null && !delegateRan && initDelegate != null) {
                // The flag is set before the call, so the delegate runs once even if it sets no
                // context or another thread asks meanwhile.
                delegateRan = true;
                delegate = initDelegate;
            }
        }
        // Called outside the lock, so the delegate can call init or setContext, which take this
        // same lock.
        if (delegate != null) delegate.init();
        synchronized (this) {
            return context;
        }
    }

    public synchronized String getApiKey() {
        return apiKey;
    }

    public synchronized void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public synchronized String getUuid() {
        return uuid;
    }

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public EventLoggerImpl getEventLogger() {
        return eventLogger;
    }
}
