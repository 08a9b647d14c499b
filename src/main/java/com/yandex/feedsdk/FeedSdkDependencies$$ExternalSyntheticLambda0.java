package com.yandex.feedsdk;

import android.util.Log;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.yandex.imagesearch.ImageSearchOkHttpClientFactory;
import com.yandex.iot.js.JsParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Lambdas without captured values, one class for several; $r8$classId picks the one: 17 takes the
 * feed's action issues and drops them, 18 makes a plain OkHttp client for image search, 24 parses
 * a JS call without arguments to Unit, 27 takes the result of a WebView warm-up, 29 logs OkHttp's
 * lines.
 */
public final class FeedSdkDependencies$$ExternalSyntheticLambda0 implements Function1,
        ImageSearchOkHttpClientFactory, JsParser, WebViewCompat.WebViewStartUpCallback,
        HttpLoggingInterceptor.Logger {
    public final int $r8$classId;

    public FeedSdkDependencies$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object issue) {
        return Unit.INSTANCE;
    }

    @Override
    public final OkHttpClient create() {
        return new OkHttpClient();
    }

    @Override
    public final Object parse(JsonElement json) {
        return Unit.INSTANCE;
    }

    @Override
    public final void onSuccess(WebViewStartUpResult result) {
    }

    @Override
    public final void log(String message) {
        Log.d("HttpClient", message);
    }
}
