/*
 * Builds a POST request whose body is JSON text supplied by a function when the request is built.
 * The media type is parsed once in the constructor. build then calls the supplier, encodes the
 * text with the media type's charset or UTF-8, and also adds an explicit content-type header.
 */
package com.yandex.passport.common.network;

import java.nio.charset.Charset;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RawJsonRequestBuilder extends RequestBuilder {
    public final Function0<String> contentProvider;
    public final String contentType;
    public final MediaType jsonMediaType;

    public RawJsonRequestBuilder(String url, Function0<String> contentProvider) {
        super(url);
        this.contentProvider = contentProvider;
        String jsonContentType = "application/json; charset=utf-8";
        this.contentType = jsonContentType;
        // an unparseable type leaves the media type unset
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get(jsonContentType);
        } catch (IllegalArgumentException e) {
        }
        this.jsonMediaType = mediaType;
    }

    @Override
    public final Request build() {
        Request.Builder builder = this.requestBuilder;
        builder.url(this.urlBuilder.build());
        // The supplier runs on every build call, so the body reflects the data at that moment.
        String content = this.contentProvider.invoke();
        Charset charset = Charsets.UTF_8;
        MediaType mediaType = this.jsonMediaType;
        if (mediaType != null) {
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                // no charset in the media type: append utf-8
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                }
            } else {
                charset = declaredCharset;
            }
        }
        // Because the fixed type declares utf-8, the declared-charset branch is taken and the
        // bytes are UTF-8.
        byte[] bytes = content.getBytes(charset);
        builder.post(RequestBody.create(bytes, mediaType));
        String contentType = this.contentType;
        // addHeader appends rather than replacing any content-type already set on the shared
        // builder.
        builder.addHeader("content-type", contentType);
        return builder.build();
    }
}
