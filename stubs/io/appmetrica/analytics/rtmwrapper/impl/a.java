// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): hands the wrapper its data sender.
package io.appmetrica.analytics.rtmwrapper.impl;

import io.appmetrica.analytics.rtm.internal.client.DataSender;

public final class a {
    private final DataSender dataSender;

    public a(DataSender dataSender) {
        this.dataSender = dataSender;
    }

    public DataSender a() {
        return dataSender;
    }
}
