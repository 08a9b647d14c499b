// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): exceptions are dropped.
package io.appmetrica.analytics.rtm.internal.client;

import android.content.Context;

import io.appmetrica.analytics.rtmwrapper.internal.CrashesDirectoryProviderWrapper;

public final class ExceptionProcessor {
    public ExceptionProcessor(Context context, CrashesDirectoryProviderWrapper crashesDirectoryProvider) {
    }

    public void onException(String message, Throwable exception) {
    }
}
