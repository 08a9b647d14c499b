package com.yandex.suggest.network;

// Important:

// After instance of this class is created the same instance may be passed into multiple RequestStatListener s.
// So RequestStatEvent instances must be immutable and threadsafe.

public class RequestStatEvent {

    /**
     * Final so one instance can be handed to many listeners and threads without copying.
     */
    public final int RequestId;

    public RequestStatEvent(final int requestId) {
        RequestId = requestId;
    }

    @Override
    public String toString() {
        return "RequestStatEvent{"
                + "SourceType='ONLINE'"
                + ", RequestId=" + RequestId
                + '}';
    }

}
