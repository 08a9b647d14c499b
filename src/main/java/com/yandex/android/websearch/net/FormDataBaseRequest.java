/*
 * Builds and caches the sendable form of a request that carries separate POST parameters next to
 * its GET parameters. On the first prepareSendable call it writes the request's bricks into a
 * query string, adds extra parameters, and appends that query and then the mParams entries onto
 * the base URI. The built URI is wrapped in a MultipartPayloadResult. Later calls return the
 * cached object.
 */
package com.yandex.android.websearch.net;

import android.content.Context;
import android.net.Uri;

import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;
import java.util.Set;

public abstract class FormDataBaseRequest extends BaseRequest {

    public MultipartPayloadResult mSendable = null;

    public final PostParamBuilder mPostParamBuilder = new PostParamBuilder(this);

    public final Map mPostParams;

    public FormDataBaseRequest(Map getParams, Map postParams,
            HttpHeaders httpHeaders, BaseRequest$LocationParamsConfig locationParams, CollectionUtils$1 flags) {
        super(getParams, httpHeaders, locationParams, flags);
        mPostParams = postParams;
    }

    @Override
    public final Request$Sendable prepareSendable(Context context) throws FailedToCreateSendableException {
        // Because the result is cached, the brick and parameter work runs once for as long as
        // mSendable stays set.
        if (mSendable == null) {
            StringBuilder builder = new StringBuilder();
            final PostParamBuilder ttsTracker = mPostParamBuilder;
            executeBricksSlow(builder, ttsTracker);
            appendExtraParams(context, mGetParamBuilder, ttsTracker);
            Uri.Builder base = getBaseUri();
            if (base == null) {
                // Throwing here leaves mSendable null, so the next call rebuilds everything from
                // the start.
                throw new FailedToCreateSendableException("Base uri is null");
            }
            // The brick query is appended already encoded and comes before the mParams entries.
            // Those entries go through appendQueryParameter, so Uri.Builder encodes them.
            BaseRequest.appendEncodedQuery(base, builder);
            for (Map.Entry entry : (Set<Map.Entry>) mParams.entrySet()) {
                base.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            Uri uri = base.build();
            mSendable = new MultipartPayloadResult(this, uri, context);
        }
        return mSendable;
    }

    public abstract Parser getParser();
}
