/*
 * OkHttp interceptor that stamps every request with SDK version, host app version and platform
 * headers. The app version name is looked up once, at construction, and reused for every request
 * after that.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;

import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;

public final class VersionInterceptor implements Interceptor {
    public final String clientVersionName;

    public VersionInterceptor(Context context) {
        String version = "";
        try {
            // Flag 0 asks for no extra package details; only versionName is read from the result.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            // the version name stays empty when the package info is unavailable
        }
        this.clientVersionName = version;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The SDK version and the platform are each sent under two header names that carry the
        // same fixed value.
        builder.addHeader("X-SDK-Version", "2.14.0");
        builder.addHeader("x-yandex-pay-sdk-version", "2.14.0");
        // This is the version name cached in the constructor, or the empty string if the lookup
        // threw.
        builder.addHeader("x-yandex-pay-app-version", this.clientVersionName);
        builder.addHeader("x-yandex-pay-platform", "android");
        builder.addHeader("X-SDK-Platform", "android");

        return chain.proceed(builder.build());
    }
}
