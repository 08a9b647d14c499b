/*
 * Fetches promo markup with an OkHttp POST and exposes it as a Kotlin suspend-style call.
 * makeRequestBody turns the enabled supported features into a JSON body. loadDiv builds the
 * request with that body, an optional Cookie header and an optional User-Agent, enqueues it, and
 * hands completion to a PromoDivResponseCallback bound to the same cancellable continuation.
 */
package com.yandex.smartcamera.promo.impl.remote;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.network.UserAgentProvider;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.ConnectionPoolApp;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import org.json.JSONObject;

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;

public final class PromoDivApiImpl {
    public final Provider<OkHttpClient> okHttpClient;
    public final UserInfoProviderImpl userInfoProvider;
    public final UserAgentProvider userAgentProvider;
    public final Lazy userAgent$delegate;
    public final ConnectionPoolApp remotePromoParamsProvider;
    public final ApplicationInfoProviderImpl appInfoProvider;
    public final PromoSupportedFeaturesProviderImpl supportedFeaturesProvider;

    public PromoDivApiImpl(
            Provider<OkHttpClient> okHttpClient,
            UserInfoProviderImpl userInfoProvider,
            UserAgentProvider userAgentProvider,
            ConnectionPoolApp remotePromoParamsProvider,
            ApplicationInfoProviderImpl appInfoProvider,
            PromoSupportedFeaturesProviderImpl supportedFeaturesProvider) {
        this.okHttpClient = okHttpClient;
        this.userInfoProvider = userInfoProvider;
        this.userAgentProvider = userAgentProvider;
        this.remotePromoParamsProvider = remotePromoParamsProvider;
        this.appInfoProvider = appInfoProvider;
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        // getUserAgent runs on the first read of this delegate, and its value is reused
        // afterwards.
        this.userAgent$delegate = LazyKt.lazy(userAgentProvider::getUserAgent);
    }

    /**
     * Produces {"features":{...}} with each enabled feature name mapped to true; for example,
     * features x and y give {"features":{"x":true,"y":true}}. Any exception is rethrown unchanged
     * through sneakyThrow.
     */
    public static final RequestBody makeRequestBody(PromoDivApiImpl api) {
        try {
            Iterable enabledFeatures = (Iterable) api.supportedFeaturesProvider.supportedFeatures.getEnabledFeatures();
            // Sizes the map from the feature count, or from 10 when the iterable is not a
            // collection; any capacity under 16 is raised to 16.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(enabledFeatures, 10));
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);

            for (Object feature : enabledFeatures) {
                linkedHashMap.put((String) feature, Boolean.TRUE);
            }
            JSONObject features = new JSONObject(linkedHashMap);

            String raw = new JSONObject().put("features", features).toString();

            MediaType mediaTypeOrNull = null;
            try {
                // MediaType.get throws IllegalArgumentException on an unparsable string, which
                // leaves the media type null.
                mediaTypeOrNull = MediaType.get("application/json");
            } catch (IllegalArgumentException ignored) {
            }
            Charset charset = Charsets.UTF_8;
            // Plain application/json has no charset, so the else branch runs: the body is encoded
            // as UTF-8 and the type becomes application/json; charset=utf-8.
            if (mediaTypeOrNull != null) {
                Charset mediaTypeCharset = mediaTypeOrNull.charset(null);
                if (mediaTypeCharset != null) {
                    charset = mediaTypeCharset;
                } else {
                    MediaType utf8MediaType = null;
                    try {
                        utf8MediaType = MediaType.get(mediaTypeOrNull + "; charset=utf-8");
                    } catch (IllegalArgumentException ignored) {
                    }
                    mediaTypeOrNull = utf8MediaType;
                }
            }
            byte[] bytes = raw.getBytes(charset);
            int byteCount = bytes.length;
            // Offset 0 and a count equal to the array length always satisfy this bounds check.
            Util.checkOffsetAndCount(bytes.length, 0, byteCount);
            return RequestBody.create(bytes, mediaTypeOrNull, 0, byteCount);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the continuation's result: the suspension marker while the request is in flight, or
     * the outcome if it was already resumed.
     */
    public final Object loadDiv(String url, Continuation<? super String> continuation) {
        CancellableContinuationImpl cancellableContinuation =
                new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        try {
            Request.Builder builder = new Request.Builder();
            builder.method("POST", makeRequestBody(this));
            builder.url(url);

            MapBuilder headers = new MapBuilder();
            String cookies = userInfoProvider.getCookies();
            // Null or blank cookies add no Cookie header; the map holds at most this one entry, so
            // the loop below copies only it.
            if (cookies != null && !StringsKt.isBlank(cookies)) {
                headers.put("Cookie", cookies);
            }
            for (Map.Entry entry : (Set<Map.Entry>) headers.build().entrySet()) {
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
            // Skipped when the provider returned an empty string, which leaves OkHttp to supply
            // its default user agent.
            if (((String) userAgent$delegate.getValue()).length() > 0) {
                builder.header("User-Agent", (String) userAgent$delegate.getValue());
            }
            Request request = builder.build();
            // The call runs asynchronously, and the callback resumes the continuation on success,
            // HTTP error or network failure.
            okHttpClient.get().newCall(request).enqueue(new PromoDivResponseCallback(cancellableContinuation));
        } catch (Exception e) {
            // Kotlin code may throw IOException without declaring it
            if (!(e instanceof IOException)) {
                throw e;
            }
            // An IOException from building or enqueueing the request resumes the caller with a
            // failure instead of propagating.
            cancellableContinuation.resumeWith(ResultKt.createFailure(e));
        }
        return cancellableContinuation.getResult();
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
