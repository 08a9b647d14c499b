/*
 * Passes crash reports to an ExceptionProcessor built from the app Context and a wrapped
 * crash-directory provider. It drops any Throwable from processing, so reporting a crash cannot
 * throw into the caller.
 */
package io.appmetrica.analytics.rtmwrapper.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import io.appmetrica.analytics.rtm.internal.client.ExceptionProcessor;

public class RtmCrashWrapper implements IRtmCrashWrapper {

    private final ExceptionProcessor exceptionProcessor;

    public RtmCrashWrapper(ExceptionProcessor exceptionProcessor) {
        this.exceptionProcessor = exceptionProcessor;
    }

    /**
     * Unlike reportException, a failure while building the processor is thrown to the caller.
     */
    public RtmCrashWrapper(@NonNull RtmCrashesDirectoryProvider crashesDirectoryProvider, @NonNull Context context) throws Throwable {
        this(new ExceptionProcessor(context, new CrashesDirectoryProviderWrapper(crashesDirectoryProvider)));
    }

    @Override
    public void reportException(String message, Throwable exception) {
        try {
            exceptionProcessor.onException(message, exception);
        } catch (Throwable ignored) {
        }
    }
}
