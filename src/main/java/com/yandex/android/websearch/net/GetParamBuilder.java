package com.yandex.android.websearch.net;

/**
 * A request's GET parameter builder: the bricks' boring params and each request's extra params
 * go into the request's own params, which prepareSendable appends to the query. A name given
 * twice keeps its last value.
 */
public final class GetParamBuilder implements BaseRequest$ParamsOutput {
    public final BaseRequest mRequest;

    public GetParamBuilder(BaseRequest request) {
        this.mRequest = request;
    }

    @Override
    public GetParamBuilder addParameter(String name, String value) {
        this.mRequest.mParams.put(name, value);
        return this;
    }
}
