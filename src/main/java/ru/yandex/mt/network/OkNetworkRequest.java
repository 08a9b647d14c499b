/*
 * Builds and runs one HTTP request with OkHttp. It collects query parameters, form fields, a text
 * or JSON value, multipart JPEG parts or raw bytes in public fields and builders. send picks one
 * body by a fixed priority and derives the method when none is set. It then copies the given
 * client with this request's timeouts, redirect policy, protocols and a basic logging interceptor,
 * and wraps the outcome in a ParserState. sendForSuccess turns transport failures and non-2xx
 * codes into OnlineException, so every field must be set before sending.
 */
package ru.yandex.mt.network;


import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;

import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.io.IoUtils;

import melvirix.parser.exception.ParserState;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class OkNetworkRequest {
    public static final MediaType JPEG_MEDIATYPE;
    public static final MediaType JSON_MEDIATYPE;
    public static final MediaType TEXT_PLAIN_MEDIATYPE;
    /**
     * Defaults to false, so redirect responses are returned as they are unless a caller sets this
     * before sending.
     */
    public boolean followRedirects;
    /**
     * Matters only when value is set, where it selects the JSON media type instead of plain text.
     */
    public boolean json;
    /**
     * When left null, send sets it to POST if a body was built and to GET otherwise; HEAD sends no
     * body and reads no response body.
     */
    public String method = null;
    public MultipartBody.Builder multipartBodyBuilder;
    public MediaType multipartBodyType;
    /**
     * Used only when there are no form fields, no value and no multipart builder, and then sent
     * through AbortableRequestBody kind 0.
     */
    public byte[] rawData;
    public final FormBody.Builder bodyBuilder;
    public final OkHttpClient httpClient;
    public final Request.Builder requestBuilder;
    /**
     * When true, the response body comes back as an open InputStream that the caller must close.
     */
    public boolean streamable;
    /**
     * Used alike as the connect, read and write timeout; NetworkTaskCallable overwrites it with
     * its own timeout.
     */
    public int timeoutMillis = 5000;
    public final HttpUrl.Builder urlBuilder;
    public String value;
    /**
     * Holds only HTTP/1.1, and send restricts each copied client to this list.
     */
    public static final ArrayList DEFAULT_PROTOCOLS = Lists.of(Protocol.HTTP_1_1);

    static {
        // Each type is parsed once; a parse failure leaves its constant null instead of failing
        // class initialisation.
        MediaType textPlainType = null;
        MediaType mime = null;
        try {
            mime = MediaType.get("image/jpeg");
        } catch (IllegalArgumentException e) {
        }
        JPEG_MEDIATYPE = mime;
        MediaType mime2 = null;
        try {
            mime2 = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
        JSON_MEDIATYPE = mime2;
        try {
            textPlainType = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {
        }
        TEXT_PLAIN_MEDIATYPE = textPlainType;
    }

    public OkNetworkRequest(OkHttpClient httpClient, String url) {
        this.httpClient = httpClient;
        HttpUrl parsedUrl = HttpUrl.parse(url);
        // If the call before it returns, throw null raises a NullPointerException, so no instance
        // is made with an unparsable URL.
        if (parsedUrl == null) {
            bl0$$ExternalSyntheticLambda0.m$1("Can not parse url!");
            throw null;
        }
        this.urlBuilder = parsedUrl.newBuilder();
        this.bodyBuilder = new FormBody.Builder();
        this.requestBuilder = new Request.Builder();
    }

    /**
     * Writes the body of a rebuilt copy into a buffer and decodes it as UTF-8; returns null when
     * there is no body or writing throws IOException.
     */
    public static String convertHttpRequestBodyToString(Request request) {
        try {
            Request build = request.newBuilder().build();
            Buffer buffer = new Buffer();
            RequestBody requestBody = build.body();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    public final void addJpegData(String name, byte[] data) {
        // The first call creates a form-data multipart builder and later calls add to it, but they
        // return without adding when the builder has another type or rawData is set.
        if (this.multipartBodyBuilder == null) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            MediaType multiPartFormType = MultipartBody.FORM;
            multipartBodyBuilder.setType(multiPartFormType);
            this.multipartBodyBuilder = multipartBodyBuilder;
            this.multipartBodyType = multiPartFormType;
        } else if (!MultipartBody.FORM.equals(this.multipartBodyType) || this.rawData != null) {
            mx$$ExternalSyntheticLambda0.m$2("do not mix different multipart types!");
            return;
        }
        MultipartBody.Builder multipartBuilder = this.multipartBodyBuilder;
        int length = data.length;
        Util.checkOffsetAndCount(data.length, 0, length);
        // The part is typed image/jpeg and uses name both as the field name and as the filename.
        RequestBody jpegBody = RequestBody.create(data, JPEG_MEDIATYPE, 0, length);
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData(name, name, jpegBody);
        multipartBuilder.addPart(createFormData);
    }

    public final void addQueryParam(Object value, String name) {
        // Null values are skipped instead of being sent as the text null; other values go through
        // String.valueOf.
        if (value == null) {
            return;
        }
        this.urlBuilder.addQueryParameter(name, String.valueOf(value));
    }

    public final ParserState send() throws IOException {
        HttpUrl url = this.urlBuilder.build();
        this.requestBuilder.url(url);
        FormBody formBody = this.bodyBuilder.build();
        RequestBody requestBody = formBody;
        // HEAD ignores every body source, form fields included.
        if ("HEAD".equals(this.method)) {
            this.requestBuilder.method("HEAD", null);
        } else {
            // Without form fields the body is the text value, the multipart body or the raw data
            if (formBody.size() <= 0) {
                String value = this.value;
                if (value != null) {
                    // JSON_MEDIATYPE already names utf-8, so that charset is used; text/plain has
                    // none, so it becomes "text/plain; charset=utf-8" and the text is encoded as
                    // UTF-8. If the constant is null, the bytes are UTF-8 with no media type.
                    MediaType type = this.json ? JSON_MEDIATYPE : TEXT_PLAIN_MEDIATYPE;
                    Charset charset = Charsets.UTF_8;
                    if (type != null) {
                        Charset typeCharset = type.charset(null);
                        if (typeCharset == null) {
                            String typeWithCharset = type + "; charset=utf-8";
                            type = null;
                            try {
                                type = MediaType.get(typeWithCharset);
                            } catch (IllegalArgumentException e) {
                            }
                        } else {
                            charset = typeCharset;
                        }
                    }
                    byte[] bytes = value.getBytes(charset);
                    int length = bytes.length;
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    requestBody = RequestBody.create(bytes, type, 0, length);
                } else if (this.multipartBodyBuilder != null) {
                    requestBody = this.multipartBodyBuilder.build();
                } else if (this.rawData != null) {
                    requestBody = new AbortableRequestBody(this.rawData, 0);
                } else {
                    requestBody = null;
                }
            }
            // A method set by the caller is kept even when no body was built, such as DELETE with
            // a null body.
            if (this.method == null) {
                this.method = requestBody == null ? "GET" : "POST";
            }
            this.requestBuilder.method(this.method, requestBody);
        }
        OkHttpClient.Builder builder = this.httpClient.newBuilder();
        // Restrict the client to DEFAULT_PROTOCOLS, rejecting invalid combinations
        ArrayList protocols = new ArrayList(DEFAULT_PROTOCOLS);
        Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        // With DEFAULT_PROTOCOLS holding only HTTP/1.1, every check passes and the last branch
        // applies the list after removing SPDY_3.
        if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
            SwipeRefreshHandler$$ExternalSyntheticLambda2.m$2(protocols,
                    "protocols must contain h2_prior_knowledge or http/1.1: ");
        } else if (protocols.contains(h2PriorKnowledge) && protocols.size() > 1) {
            SwipeRefreshHandler$$ExternalSyntheticLambda2.m$2(protocols,
                    "protocols containing h2_prior_knowledge cannot use other protocols: ");
        } else if (!protocols.contains(Protocol.HTTP_1_0)) {
            if (!protocols.contains(null)) {
                protocols.remove(Protocol.SPDY_3);
                builder.protocols(protocols);
            } else {
                bl0$$ExternalSyntheticLambda0.m$1("protocols must not contain null");
            }
        } else {
            SwipeRefreshHandler$$ExternalSyntheticLambda2.m$2(protocols, "protocols must not contain http/1.0: ");
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.readTimeout(this.timeoutMillis, unit);
        builder.writeTimeout(this.timeoutMillis, unit);
        builder.connectTimeout(this.timeoutMillis, unit);
        builder.followRedirects(this.followRedirects);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        Request request = this.requestBuilder.build();
        // A new client is built for each request from the copied builder, so the settings above
        // never change httpClient itself.
        Response response = new OkHttpClient(builder).newCall(request).execute();
        String requestUrl = url.toString();
        // HEAD yields a state with only the code and headers, and no body is read.
        if ("HEAD".equals(this.method)) {
            convertHttpRequestBodyToString(request);
            return new ParserState(requestUrl, response.code(), response.headers(), 0);
        }
        ResponseBody responseBody = response.body();
        // In streaming mode the response body stays open; the stream is null when OkHttp reports
        // no body.
        if (this.streamable) {
            convertHttpRequestBodyToString(request);
            InputStream stream = responseBody != null ? responseBody.byteStream() : null;
            return new ParserState(requestUrl, response.code(), stream, response.headers());
        }
        convertHttpRequestBodyToString(request);
        // Otherwise the whole response body is read into memory before returning.
        byte[] responseBytes = responseBody != null ? responseBody.bytes() : null;
        return new ParserState(requestUrl, response.code(), responseBytes, response.headers());
    }

    /**
     * Any exception from send, checked or not, becomes an OnlineException with no response
     * attached.
     */
    public final ParserState sendForSuccess() {
        ParserState state;
        try {
            state = send();
        } catch (Exception e) {
            throw new OnlineException(e, null);
        }
        int position = state.position;
        // position holds the status code that OnlineException prints as code; 200 through 299
        // pass, so 204 returns and 304 throws.
        if (position >= 200 && position < 300) {
            return state;
        }
        // state.builder holds the open stream of a failed streamed response, which is closed here
        // before throwing.
        if (this.streamable) {
            IoUtils.close((InputStream) state.builder);
        }
        throw new OnlineException(null, state);
    }
}
