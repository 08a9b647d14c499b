package com.yandex.android.websearch.net;

/**
 * A form request's POST parameter builder: params added here go into the request's post params,
 * which the sendable sends url-encoded as the body. A name given twice keeps its last value.
 */
public final class PostParamBuilder implements BaseRequest$ParamsOutput {
    public final FormDataBaseRequest mRequest;

    public PostParamBuilder(FormDataBaseRequest request) {
        this.mRequest = request;
    }

    @Override
    public PostParamBuilder addParameter(String name, String value) {
        this.mRequest.mPostParams.put(name, value);
        return this;
    }
}
