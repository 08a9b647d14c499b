package com.yandex.smartcamera.search2.freeze;

import com.yandex.smartcam.util.QueryParamsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result page request's query params (SerpRequestBuilder's block for appendSmartcamQueryParams):
 * the app's and the user's, as the online detectors add them.
 */
public final class SerpQueryParamsAppender implements Function1<QueryParamsBuilder, Unit> {
    public final SerpRequestBuilder requestBuilder;

    public SerpQueryParamsAppender(SerpRequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public final Unit invoke(QueryParamsBuilder params) {
        params.appInfo(requestBuilder.appInfoProvider);
        params.userInfo(requestBuilder.userInfoProvider, userInfo -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
