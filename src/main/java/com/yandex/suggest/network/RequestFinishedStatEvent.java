/*
 * Finish event for a network request that carries the base request id plus the request's
 * RequestStat; toString reports both with the same ONLINE source label as the base event.
 */
package com.yandex.suggest.network;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestStat;

public class RequestFinishedStatEvent extends RequestStatEvent {

    @NonNull
    public final RequestStat RequestStat;

    public RequestFinishedStatEvent(final int requestId,
            @NonNull final RequestStat requestStat) {
        super(requestId);

        RequestStat = requestStat;
    }

    @Override
    public final String toString() {
        return "RequestFinishedStatEvent{"
                + "SourceType='ONLINE'"
                + ", RequestId=" + RequestId
                + ", RequestStat=" + RequestStat
                + '}';
    }

}
