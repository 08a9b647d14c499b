/*
 * Holds the shared settings that RequestExecutorServiceImpl$2 uses to run requests: context,
 * cookie sources, user agent, network state, error logger and a base OkHttp client. The
 * constructor builds that client once with 10-second timeouts and the combined interceptor lists.
 * Static helpers pick a cookie storage and derive clients with other timeouts from the base
 * client, carrying over the SSL setting read from preferences.
 */
package com.yandex.android.websearch.net;

import android.content.Context;

import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.suggest.UserAgentProvider;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class RequestExecutorServiceImpl {
    /**
     * Added to every request in RequestExecutorServiceImpl$2, whatever its own cookie settings.
     */
    public final CookieSource mForcedCookies;

    public final boolean mShouldIgnoreSslErrors;
    public final AppPreferencesManagerImpl mRequestExecutorConfig;
    public final OkHttpClient mBaseOkHttpClient;

    public final Context mContext;
    public final SearchappUtilsModule$1 mCookieStorage;
    public final UserAgentProvider mUserAgentProvider;
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final RequestExecutorErrorLoggerImpl mErrorLogger;
    /**
     * Fixed at 10 by the constructor; a request timeout equal to it reuses mBaseOkHttpClient
     * instead of building a new client.
     */
    public final long mDefaultTimeoutsSeconds;

    public static void _$$Nest$maddLogTypeHeader(RequestExecutorServiceImpl serviceImpl) {
        // No log type header is added.
    }

    /**
     * Applies the same rule as the inline timeout code in RequestExecutorServiceImpl$2.execute: 0
     * or less maps to 15 seconds when getConnectionStrength returns 3 and to 10 otherwise, and 10
     * returns the base client.
     */
    public static OkHttpClient _$$Nest$mcreateClientWithNewTimeoutsIfNeeded(RequestExecutorServiceImpl serviceImpl, int requestedTimeoutSeconds) {
        long timeoutSeconds;
        if (requestedTimeoutSeconds <= 0) {
            timeoutSeconds = serviceImpl.mNetworkStateProvider.getConnectionStrength() == 3 ? 15L : 10L;
        } else {
            timeoutSeconds = requestedTimeoutSeconds;
        }
        if (timeoutSeconds == serviceImpl.mDefaultTimeoutsSeconds) {
            return serviceImpl.mBaseOkHttpClient;
        }
        return createClientWithTimeouts(serviceImpl.mBaseOkHttpClient, timeoutSeconds, serviceImpl.mShouldIgnoreSslErrors);
    }

    /**
     * The custom storage wins; null falls back to the service-wide mCookieStorage.
     */
    public static SearchappUtilsModule$1 _$$Nest$mgetNonNullCookieStorage(RequestExecutorServiceImpl serviceImpl, SearchappUtilsModule$1 customCookieStorage) {
        if (customCookieStorage != null) {
            return customCookieStorage;
        }
        return serviceImpl.mCookieStorage;
    }

    /**
     * Derives the client through newBuilder, so interceptors and other settings carry over; only
     * the connect and read timeouts change, plus the socket factory when ignoreSslErrors holds.
     * Example: 15 sets both timeouts to 15 seconds.
     */
    public static OkHttpClient createClientWithTimeouts(OkHttpClient base, long timeoutsSeconds, boolean ignoreSslErrors) {
        OkHttpClient.Builder builder = base.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(timeoutsSeconds, unit);
        builder.readTimeout(timeoutsSeconds, unit);
        if (ignoreSslErrors) {
            // Accepts every certificate; enabled only by the "ignore_ssl_errors" setting.
            try {
                NetworkDebugFeatures$1 trustManager = new NetworkDebugFeatures$1(1);
                SSLContext instance = SSLContext.getInstance("SSL");
                instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                builder.sslSocketFactory(instance.getSocketFactory(), trustManager);
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                // Keep the default SSL setup.
            }
        }
        return new OkHttpClient(builder);
    }

    public RequestExecutorServiceImpl(Context context, OkHttpClientFactory okHttpClientFactory, SearchappUtilsModule$1 cookieStorage, UserAgentProvider userAgentProvider, AppPreferencesManagerImpl appPreferencesManager, RequestExecutorErrorLoggerImpl requestExecutorErrorLogger, DefaultNetworkStateProvider defaultNetworkStateProvider, NetworkModule.ForcedCookieSource forcedCookies) {
        List<okhttp3.Interceptor> networkInterceptors = Collections.emptyList();
        this.mContext = context;
        this.mCookieStorage = cookieStorage;
        this.mUserAgentProvider = userAgentProvider;
        this.mRequestExecutorConfig = appPreferencesManager;
        this.mNetworkStateProvider = defaultNetworkStateProvider;
        this.mForcedCookies = forcedCookies;
        this.mErrorLogger = requestExecutorErrorLogger;

        this.mDefaultTimeoutsSeconds = 10;

        // Read once at construction, so a later change to the preference does not affect this
        // instance.
        this.mShouldIgnoreSslErrors = appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("ignore_ssl_errors", false);

        // The empty network-interceptor list comes first, then the factory's default interceptors,
        // combined through CollectionUtils$1.
        ArrayList<List<okhttp3.Interceptor>> interceptorLists = new ArrayList<>(2);
        interceptorLists.add(networkInterceptors);
        interceptorLists.add(okHttpClientFactory.mDefaultInterceptors);
        CollectionUtils$1 interceptors = new CollectionUtils$1(interceptorLists, 0);

        // The base client gets the default timeouts here, so requests at 10 seconds can share it.
        this.mBaseOkHttpClient = createClientWithTimeouts(okHttpClientFactory.getWithInterceptors(interceptors), mDefaultTimeoutsSeconds, this.mShouldIgnoreSslErrors);
    }
}
