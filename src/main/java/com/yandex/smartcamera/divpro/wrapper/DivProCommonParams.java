/*
 * Groups the shared settings passed when setting up the DivPro wrapper: the host activity, the
 * theme provider, the app name, two feature flags and a function that supplies an OkHttp client
 * builder.
 */
package com.yandex.smartcamera.divpro.wrapper;

import androidx.fragment.app.FragmentActivity;

import com.yandex.smartcam.ThemeProvider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient.Builder;

public final class DivProCommonParams {
    public final FragmentActivity activity;
    public final ThemeProvider themeProvider;
    public final String appName;
    public final boolean testingEnvEnabled;
    public final boolean enableBrotliInterceptor;

    /**
     * Called when a client builder is needed, rather than storing a builder here; the constructor
     * applies no checks to this or the other values.
     */
    public final Function0<? extends Builder> okHttpClientBuilderProvider;

    public DivProCommonParams(
            FragmentActivity activity,
            ThemeProvider themeProvider,
            String appName,
            boolean testingEnvEnabled,
            boolean enableBrotliInterceptor,
            Function0<? extends Builder> okHttpClientBuilderProvider) {
        this.activity = activity;
        this.themeProvider = themeProvider;
        this.appName = appName;
        this.testingEnvEnabled = testingEnvEnabled;
        this.enableBrotliInterceptor = enableBrotliInterceptor;
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    }

}
