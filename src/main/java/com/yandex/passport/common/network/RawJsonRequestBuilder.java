package com.yandex.passport.common.network;

import com.yandex.iot.js.JsSerializers;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.HttpUrl$Builder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Request$Builder;
import okhttp3.RequestBody$Companion$toRequestBody$2;
import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2Connection$ReaderRunnable;

import ru.rustore.sdk.appupdate.SdkUtils;

public final class RawJsonRequestBuilder extends JsSerializers {
    public final Http2Connection$ReaderRunnable contentProvider;
    public final String contentType;
    public final MediaType jsonMediaType;

    public RawJsonRequestBuilder(String url, Http2Connection$ReaderRunnable contentProvider) {
        super(url, 10);
        this.contentProvider = contentProvider;
        // Always sent as the content-type header in build, whatever the body's media type turns
        // out to be.
        String jsonContentType = "application/json; charset=utf-8";
        this.contentType = jsonContentType;
        // an unparseable type leaves the media type unset
        MediaType mediaType = null;
        try {
            mediaType = SdkUtils.get(jsonContentType);
        } catch (IllegalArgumentException e) {
        }
        this.jsonMediaType = mediaType;
    }

    @Override
    public final Request build() {
        Request$Builder builder = (Request$Builder) this.empty;
        builder.url = ((HttpUrl$Builder) this.escapedIdentical).build();
        // The content is fetched at build time, so every build sends the provider's current value.
        // The provider must return a String.
        String content = (String) this.contentProvider.invoke();
        Charset charset = Charsets.UTF_8;
        MediaType mediaType = this.jsonMediaType;
        if (mediaType != null) {
            // A charset named in the media type decides the byte encoding; otherwise UTF-8 is
            // used.
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                // no charset in the media type: append utf-8
                String withCharset = mediaType + "; charset=utf-8";
                // If the amended type fails to parse, the body goes without a media type.
                mediaType = null;
                try {
                    mediaType = SdkUtils.get(withCharset);
                } catch (IllegalArgumentException e) {
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = content.getBytes(charset);
        // Offset 0 with the full length always passes this check.
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
        builder.post(new RequestBody$Companion$toRequestBody$2(mediaType, bytes.length, bytes));
        String contentType = this.contentType;
        // Added as a separate header on top of the body's media type.
        builder.headers.add("content-type", contentType);
        return builder.build();
    }
}
