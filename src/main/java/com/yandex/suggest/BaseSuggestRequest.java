/*
 * A suggest request is made only through BaseRequestBuilder.build. It takes the base url, appends
 * the query params, collects the headers, and passes both to the subclass's createRequestInstance.
 * The finished request is a body-less GET. Its parser turns the response stream into R and falls
 * back to the subclass's empty response.
 */
package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.json.JsonException;

/**
 * A request to a suggest server: a GET of the built url whose JSON answer the adapter reads; an
 * empty body gives the request's empty response.
 */
public abstract class BaseSuggestRequest<R extends AbstractSuggestResponse> implements Request<R> {
    @NonNull
    public final Uri mUrl;
    @NonNull
    public final Map<String, String> mHeaders;
    @NonNull
    public final JsonAdapterFactory<R> mJsonAdapterFactory;

    public BaseSuggestRequest(@NonNull final Uri url, @NonNull final Map<String, String> headers,
                              @NonNull final JsonAdapterFactory<R> jsonAdapterFactory) {
        mUrl = url;
        mHeaders = headers;
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    public abstract AbstractSuggestResponse getEmptyResponse();

    @Override
    public Uri getUrl() {
        return mUrl;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Nullable
    @Override
    public byte[] getBody() {
        return null;
    }

    @Nullable
    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public Map<String, String> getAdditionalHeaders() {
        return mHeaders;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Parser<R> getResponseParser() {
        return inputStream -> {
            final java.io.BufferedInputStream in = new java.io.BufferedInputStream(inputStream);
            // Peeks one byte to detect an empty body. The reset is needed so the JSON reader
            // starts at the first byte; without it the first character would be lost.
            in.mark(1);
            if (in.read() == -1) {
                return (R) getEmptyResponse();
            }
            in.reset();
            try {
                final R response = mJsonAdapterFactory.get().fromJson(in);
                // A null from the adapter is also treated as the empty response.
                return response != null ? response : (R) getEmptyResponse();
            } catch (JsonException e) {
                // Only JSON errors are wrapped as IncorrectResponseException. Stream IOExceptions
                // propagate unchanged.
                throw new IncorrectResponseException(e);
            }
        };
    }

    /**
     * Builds a request from the common parameters: the url from the base url and the params the
     * builder appends, the headers from who the user is.
     */
    public abstract static class BaseRequestBuilder<R extends AbstractSuggestResponse> {
        @NonNull
        public final CommonSuggestRequestParameters mCommonParameters;

        public BaseRequestBuilder(@NonNull final CommonSuggestRequestParameters commonParameters, final int flags) {
            mCommonParameters = commonParameters;
        }

        @NonNull
        public abstract Uri getRequestBaseUrl();

        @NonNull
        public abstract Request createRequestInstance(@NonNull Uri uri, @NonNull HashMap<String, String> headers);

        /**
         * Only a null value is skipped here, so an empty srv or uuid still adds an empty
         * parameter. For example, srv "x" with a null uuid adds just "srv=x".
         */
        public void appendRequestParams(@NonNull final Uri.Builder builder) {
            final String srv = mCommonParameters.mProviderParameters.mSrv;
            if (srv != null) {
                builder.appendQueryParameter("srv", srv);
            }
            if (mCommonParameters.mUuid != null) {
                builder.appendQueryParameter("uuid", mCommonParameters.mUuid);
            }
        }

        @NonNull
        public HashMap<String, String> getRequestHeaders() {
            // Cookies are joined with "; " in a fixed order: Session_id, yandexuid, i, then the
            // custom ones. For example, session "a", an empty yandexuid and i "b" give
            // "Session_id=a; i=b". The Cookie header is set only if at least one cookie was
            // appended.
            final HashMap<String, String> headers = new HashMap<>();
            final StringBuilder cookies = new StringBuilder();
            appendCookie(cookies, "Session_id", mCommonParameters.mPassportSessionId);
            appendCookie(cookies, "yandexuid", mCommonParameters.mYandexUidCookie);
            appendCookie(cookies, "i", mCommonParameters.mICookie);
            if (mCommonParameters.mCustomCookies != null) {
                for (Map.Entry<?, ?> cookie : mCommonParameters.mCustomCookies.entrySet()) {
                    // String.valueOf turns a null key or value into the text "null", which is not
                    // empty and so is appended.
                    appendCookie(cookies, String.valueOf(cookie.getKey()), String.valueOf(cookie.getValue()));
                }
            }
            if (cookies.length() > 0) {
                headers.put("Cookie", cookies.toString());
            }
            // The OAuth header is added only for a non-empty token.
            if (!TextUtils.isEmpty(mCommonParameters.mOAuthToken)) {
                headers.put("Authorization", "OAuth " + mCommonParameters.mOAuthToken);
            }
            final String userAgent = mCommonParameters.mProviderParameters.mUserAgentProvider.getUserAgent();
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
            return headers;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public BaseSuggestRequest<R> build() {
            // buildUpon keeps any query already in the base url, so the appended params follow it.
            final Uri.Builder builder = getRequestBaseUrl().buildUpon();
            appendRequestParams(builder);
            // The runtime cast throws ClassCastException if createRequestInstance returns anything
            // other than a BaseSuggestRequest.
            return (BaseSuggestRequest<R>) createRequestInstance(builder.build(), getRequestHeaders());
        }

        private static void appendCookie(@NonNull final StringBuilder cookies, @NonNull final String name,
                                         @Nullable final String value) {
            // isEmpty skips both null and "", so no "name=" entry is ever written.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(name).append('=').append(value);
        }
    }
}
