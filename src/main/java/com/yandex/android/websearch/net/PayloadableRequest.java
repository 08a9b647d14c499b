/*
 * Builds a request's URL and payload once and caches them as a PayloadableSendable.
 * prepareSendable runs lastMomentPrepare to fill a query buffer, appends that buffer and then each
 * entry of mParams to the base URI, and pairs the built URI with getPayload$1; later calls return
 * the cached object.
 */
package com.yandex.android.websearch.net;

import android.content.Context;
import android.net.Uri;

import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;
import java.util.Set;

public abstract class PayloadableRequest extends BaseRequest {
    /**
     * Stays null until the first successful prepareSendable; after that, parameter changes no
     * longer reach the URL.
     */
    public PayloadableSendable mSendable = null;

    public abstract Parser getParser$2() throws FailedToCreateParserException;

    /**
     * Returning null here means the sendable carries no payload unless a subclass overrides this.
     */
    public Payload getPayload$1() {
        return null;
    }

    public PayloadableRequest(Map<String, String> map, HttpHeaders httpHeaders, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 list) {
        super(map, httpHeaders, locationParamsConfig, list);
    }

    /**
     * Always returns true here; an override returning false makes prepareSendable throw
     * FailedToCreateSendableException.
     */
    public boolean lastMomentPrepare(Context context, StringBuilder sb) {
        GetParamBuilder sortedParams = this.mGetParamBuilder;
        executeBricksSlow(sb, sortedParams);
        appendExtraParams(context, sortedParams, sortedParams);
        return true;
    }

    @Override
    public final Request$Sendable prepareSendable(Context context) throws FailedToCreateSendableException {
        if (this.mSendable == null) {
            StringBuilder sb = new StringBuilder();
            if (!lastMomentPrepare(context, sb)) {
                throw new FailedToCreateSendableException("Failed to add some parameters to request");
            }
            Uri.Builder baseUri = getBaseUri();
            if (baseUri == null) {
                throw new FailedToCreateSendableException("Base uri is null");
            }
            BaseRequest.appendEncodedQuery(baseUri, sb);
            // Map entries are added after the text from sb, one query parameter each;
            // Uri.Builder.appendQueryParameter encodes both key and value.
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) this.mParams.entrySet()) {
                baseUri.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            Uri build = baseUri.build();
            Payload payload = getPayload$1();
            this.mSendable = new PayloadableSendable(build, payload, this);
        }
        return this.mSendable;
    }
}
