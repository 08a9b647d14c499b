package com.yandex.android.websearch.net;

import android.net.Uri;

/**
 * What a PayloadableRequest sends: its built url, the payload it gave and the request itself,
 * whose headers go along and whose parser reads the reply.
 */
public final class PayloadableSendable implements Request$Sendable {
    public final Uri mUrl;
    public final Payload mPayload;
    public final PayloadableRequest mRequest;

    public PayloadableSendable(Uri url, Payload payload, PayloadableRequest request) {
        this.mUrl = url;
        this.mPayload = payload;
        this.mRequest = request;
    }

    @Override
    public Uri getUrl() {
        return this.mUrl;
    }

    @Override
    public HttpHeaders getCustomHeaders() {
        return this.mRequest.mHeaders;
    }

    @Override
    public Payload getPayload() {
        return this.mPayload;
    }

    @Override
    public Parser getParser() throws FailedToCreateParserException {
        return this.mRequest.getParser$2();
    }
}
