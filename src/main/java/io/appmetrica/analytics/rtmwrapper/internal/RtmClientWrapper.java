/*
 * Forwards RTM reports to a single DataSender, each sent as a string payload tagged with a fixed
 * action name for exceptions, events, errors or config updates. Exception reports are wrapped in a
 * JSON object with "message" and "exception" fields, while events, errors and config text go out
 * as given. Every report method catches any Throwable and drops it, so a failed report never
 * reaches the caller.
 */
package io.appmetrica.analytics.rtmwrapper.internal;

import androidx.annotation.NonNull;

import io.appmetrica.analytics.rtm.internal.client.DataSender;
import io.appmetrica.analytics.rtm.internal.client.ReporterDescriptor;
import io.appmetrica.analytics.rtm.internal.client.Utils;
import io.appmetrica.analytics.rtmwrapper.impl.a;

import org.json.JSONObject;

public class RtmClientWrapper implements IRtmClientWrapper {

    /**
     * Set once at construction and shared by every report method.
     */
    private final DataSender dataSender;

    public RtmClientWrapper(a rtmClientWrapperHelper) {
        this.dataSender = rtmClientWrapperHelper.a();
    }

    public RtmClientWrapper(@NonNull RtmServiceReporter serviceReporter, @NonNull String packageName, boolean synchronous) throws Throwable {
        // Builds the DataSender from the wrapped service reporter and a descriptor of the package
        // name and synchronous flag, then delegates to the other constructor, which may throw to
        // the caller.
        this(new a(new DataSender(new ServiceReporterProviderWrapper(serviceReporter), new ReporterDescriptor(packageName, synchronous))));
    }

    @Override
    public void reportException(@NonNull String description, @NonNull Throwable exception) {
        // JSONObject.put can throw JSONException; that and any send failure are swallowed by the
        // catch below.
        try {
            // The stack trace is shrunk by Utils before being stored, keeping the payload smaller
            // than the full trace.
            dataSender.sendData(
                    new JSONObject()
                            .put("message", description)
                            .put("exception", Utils.getShrunkStacktrace(exception))
                            .toString(),
                    "io.appmetrica.analytics.rtm.REPORT_EXCEPTION"
            );
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void reportException(@NonNull String description, @NonNull String exception) {
        // The exception text is sent as supplied, with no shrinking.
        try {
            dataSender.sendData(
                    new JSONObject()
                            .put("message", description)
                            .put("exception", exception)
                            .toString(),
                    "io.appmetrica.analytics.rtm.REPORT_EXCEPTION"
            );
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void reportEvent(@NonNull JSONObject event) {
        try {
            // The event object is serialized with toString and sent unchanged.
            dataSender.sendData(event.toString(), "io.appmetrica.analytics.rtm.REPORT_EVENT");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void reportError(@NonNull JSONObject error) {
        try {
            dataSender.sendData(error.toString(), "io.appmetrica.analytics.rtm.REPORT_ERROR");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void updateRtmConfig(@NonNull String rtmConfig) {
        try {
            // The config string is passed through without parsing or checks here.
            dataSender.sendData(rtmConfig, "io.appmetrica.analytics.rtm.UPDATE_RTM_CONFIGURATION");
        } catch (Throwable ignored) {
        }
    }
}
