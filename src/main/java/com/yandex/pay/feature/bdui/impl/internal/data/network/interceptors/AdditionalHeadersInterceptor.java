/*
 * Adds four identifying headers to each outgoing OkHttp request and then passes it down the chain.
 * The platform version is read once from the app's manifest metadata in the constructor and
 * cached. The client app, merchant ID and service token are read on every intercept call, so a
 * change in the current merchant data shows up on the next request.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.network.interceptors;

import android.content.Context;

import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.di.session.SessionModule$Companion$$ExternalSyntheticLambda0;

import kotlin.Result;

import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that adds platform version, client app, merchant id and service token headers
 * to every request.
 */
public final class AdditionalHeadersInterceptor implements Interceptor {
    public final Context context;
    public final TrustEnvironment trustEnvironment;
    public final SessionModule$Companion$$ExternalSyntheticLambda0 merchantDataProvider;
    public final String apiLevel;

    public AdditionalHeadersInterceptor(Context context, TrustEnvironment trustEnvironment,
            SessionModule$Companion$$ExternalSyntheticLambda0 merchantDataProvider) {
        this.context = context;
        this.trustEnvironment = trustEnvironment;
        this.merchantDataProvider = merchantDataProvider;
        Object result;
        // A missing key gives getInt's default of 0, so the header reads "0". A missing metadata
        // bundle or package throws instead and lands in the catch.
        try {
            // 128 == PackageManager.GET_META_DATA
            result = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                    .getInt("com.yandex.pay.VERSION"));
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        // A failure maps to null here and then to an empty string, so construction never fails on
        // this lookup.
        String str = (String) (result instanceof Result.Failure ? null : result);
        this.apiLevel = str == null ? "" : str;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        String str = this.apiLevel;
        newBuilder.addHeader("X-Platform-Version", str);
        String packageName = this.context.getPackageName();
        newBuilder.addHeader("X-Client-App", packageName);
        // Read per request, not cached, so the merchant in effect at send time is used.
        String value = this.merchantDataProvider.f$0.getCurrentMerchantData().getId().getValue();
        newBuilder.addHeader("X-Merchant-ID", value);
        String value2 = this.trustEnvironment.serviceToken.getValue();
        newBuilder.addHeader("X-Service-Token", value2);
        // addHeader appends rather than replaces, so a header already on the request keeps its
        // value alongside the new one.
        return chain.proceed(newBuilder.build());
    }
}
