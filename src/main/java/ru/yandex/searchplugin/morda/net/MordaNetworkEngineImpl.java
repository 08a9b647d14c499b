/*
 * Executes home-page network requests through a lazily obtained request executor and returns the
 * parsed HomeResponse. Any IOException is reported as a service error and rethrown as a
 * MordaRequestExecutionException. executeRequest also adds the query parameters to the URL, clears
 * the one-shot parameters after a success, and updates whether the optional tracker may make
 * pumpkin requests. isNetworkAvailable lets a debug override win over the system's connectivity
 * state.
 */
package ru.yandex.searchplugin.morda.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.bumptech.glide.util.LruCache;
import com.google.common.base.Splitter;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.NetworkDebugFeatures;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.RequestPumpkinFeature;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.lib.listvideoplayer.MergedLambda;
import com.yandex.lib.morda.common.pumpkin.MordaPumpkinRequestsTracker;
import com.yandex.pay.NucErrorHandlerImpl;
import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda7;
import com.yandex.yatagan.Optional;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.future.FutureAppKt;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.json.BaseHomeParser;
import ru.yandex.json.HomeParser$HomeRequestFailedException;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.morda.HomeResponse;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.parameter.MordaOneShotParametersProviderImpl;
import ru.yandex.searchplugin.utils.YandexMainPageHelper$$ExternalSyntheticLambda0;

public final class MordaNetworkEngineImpl {
    public final RedirLogReporterWrapper mRedirLogReporter;
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    /**
     * The executor is fetched with get() inside each request method, so it is resolved only when a
     * request actually runs.
     */
    public final Lazy mRequestExecutorService;
    /**
     * Its parameter map is cleared only after a successful executeRequest. A failed request leaves
     * the parameters in place for the next attempt.
     */
    public final MordaOneShotParametersProviderImpl mMordaOneShotParametersProvider;
    public final YandexMainPageHelper$$ExternalSyntheticLambda0 mHistogramRecorder;
    /**
     * When the Optional holds no value, all pumpkin bookkeeping in executeRequest is skipped.
     */
    public final Optional mMordaPumpkinRequestsTracker;

    public MordaNetworkEngineImpl(DefaultNetworkStateProvider networkStateProvider, Lazy requestExecutorService, RedirLogReporterWrapper redirLogReporter, MordaOneShotParametersProviderImpl mordaOneShotParametersProvider, Lazy mordaBackendFactoriesMap, YandexMainPageHelper$$ExternalSyntheticLambda0 histogramRecorder, Optional mordaPumpkinRequestsTracker) {
        this.mNetworkStateProvider = networkStateProvider;
        this.mRequestExecutorService = requestExecutorService;
        this.mRedirLogReporter = redirLogReporter;
        this.mMordaOneShotParametersProvider = mordaOneShotParametersProvider;
        this.mHistogramRecorder = histogramRecorder;
        this.mMordaPumpkinRequestsTracker = mordaPumpkinRequestsTracker;
    }

    /**
     * Bundles the request parameters and parser into one holder and passes it to the executor's
     * single-argument execute. Unlike executeRequest, it neither clears the one-shot parameters
     * nor touches the pumpkin tracker.
     */
    public final HomeResponse executeHeavyHomeRequest(YandexApplicationLib requestParams, BaseHomeParser parser) throws MordaRequestExecutionException {
        MultiPurposeHolder request = new MultiPurposeHolder(requestParams, parser);
        try {
            RequestExecutorServiceImpl requestExecutorServiceImpl = (RequestExecutorServiceImpl) this.mRequestExecutorService.get();
            requestExecutorServiceImpl.getClass();
            return ((NetHomeResponse) new RequestExecutorServiceImpl$2(requestExecutorServiceImpl).execute(request)).mHomeResponse;
        } catch (IOException e) {
            // The URL used for error reports is read from the parameters object itself.
            Uri uri = (Uri) requestParams.mApplicationComponent;
            logServiceError("morda_heavy_loading_error", "Network exception occurred", e, uri);
            if (e instanceof HomeParser$HomeRequestFailedException) {
                // A HomeRequestFailedException gets a second, more specific report whose message
                // is the exception's toString. The generic loading report above is still sent
                // first.
                logServiceError("morda_heavy_request_error", e.toString(), e, uri);
            }
            throw FutureAppKt.createMordaRequestException(e);
        }
    }

    public final HomeResponse executeRequest(Request request, BaseHomeParser parser, MordaUpdateCause cause) throws MordaRequestExecutionException {
        // The histogram recorder is wrapped here and passed to the executor as the first argument
        // of execute.
        LruCache lruCache = new LruCache(this.mHistogramRecorder);
        VideoEditorActivity$$ExternalSyntheticLambda7 counterSetter = new VideoEditorActivity$$ExternalSyntheticLambda7(this, parser, cause);
        Uri baseUrl = request.getUrl();
        Uri.Builder buildUpon = baseUrl.buildUpon();
        // Each key maps to a list of values, and each value is appended separately. For example,
        // key "a" with ["1","2"] adds "a=1&a=2" after any query the base URL already has.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) request.getQueryParams().entrySet()) {
            for (String str : (List<String>) entry.getValue()) {
                buildUpon.appendQueryParameter((String) entry.getKey(), str);
            }
        }
        Uri uri = buildUpon.build();
        Optional mordaPumpkinRequestsTracker = this.mMordaPumpkinRequestsTracker;
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            RequestExecutorServiceImpl requestExecutorServiceImpl = (RequestExecutorServiceImpl) this.mRequestExecutorService.get();
            requestExecutorServiceImpl.getClass();
            // The full URL with parameters is sent, together with the request's own headers and
            // payload. The parsed HomeResponse is unwrapped from the returned NetHomeResponse.
            HomeResponse homeResponse = ((NetHomeResponse) new RequestExecutorServiceImpl$2(requestExecutorServiceImpl).execute(lruCache, uri, request.getHeaders(), null, request.getPayload(), -1, false, null, counterSetter)).mHomeResponse;
            // Runs only on success, so the one-shot parameters are used by exactly one completed
            // request.
            this.mMordaOneShotParametersProvider.mParameters.clear();
            Object value = mordaPumpkinRequestsTracker.value;
            if (value != null) {
                MordaPumpkinRequestsTracker tracker = (MordaPumpkinRequestsTracker) value;
                NucErrorHandlerImpl requestPumpkinPredicate = tracker.requestPumpkinPredicate;
                RequestPumpkinFeature feature = (RequestPumpkinFeature) tracker.feature.get();
                feature.getClass();
                // A missing "chance" parameter defaults to 0.
                int chance = ConfigCore.getParam_kN8jCws(feature, "chance", 0);
                // Pumpkin requests are allowed when the predicate's integer is strictly below
                // chance. For example, with chance 30, a value of 12 gives true and a value of 45
                // gives false. With chance 0, only a negative value passes.
                tracker.setCanRequestPumpkin(((Number) ((MergedLambda) requestPumpkinPredicate.nucErrorHandler).invoke()).intValue() < chance);
            }
            return homeResponse;
        } catch (IOException e) {
            // Errors are logged against the base URL without the appended query parameters. The
            // heavy path instead logs the Uri taken from its parameters.
            logServiceError("morda_loading_error", "Network exception occurred", e, baseUrl);
            if (e instanceof HomeParser$HomeRequestFailedException) {
                logServiceError("morda_request_error", e.getMessage(), e, baseUrl);
            }
            // Any failure disables pumpkin requests until a later successful request recomputes
            // the flag.
            Object value = mordaPumpkinRequestsTracker.value;
            if (value != null) {
                ((MordaPumpkinRequestsTracker) value).setCanRequestPumpkin(false);
            }
            throw FutureAppKt.createMordaRequestException(e);
        }
    }

    public final MordaNetworkEngine$RequestExecutionAwaiter getRequestExecutionAwaiter() {
        return MordaNetworkEngine$RequestExecutionAwaiter.NO_OP;
    }

    /**
     * A non-null debug flag decides the result outright. Otherwise there must be an active network
     * that is both available and connected. A missing ConnectivityManager or a SecurityException
     * yields false.
     */
    public final boolean isNetworkAvailable(Context context) {
        Boolean mHasNetwork = NetworkDebugFeatures.INSTANCE.mHasNetwork;
        if (mHasNetwork != null) {
            return mHasNetwork.booleanValue();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        Splitter splitter = connectivityManager == null ? null : new Splitter(connectivityManager, 19);
        if (splitter != null) {
            try {
                activeNetworkInfo = ((ConnectivityManager) splitter.strategy).getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }

    /**
     * The timestamp is taken when the error is logged and is captured, together with the engine,
     * exception and URI, in the callback handed to the reporter. Every report is filed under the
     * "morda" service with the given code and message.
     */
    public final void logServiceError(String code, String msg, IOException e, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        MordaNetworkEngineImpl$$ExternalSyntheticLambda0 mordaNetworkEngineImpl$$ExternalSyntheticLambda0 = new MordaNetworkEngineImpl$$ExternalSyntheticLambda0(this, e, currentTimeMillis, uri);
        this.mRedirLogReporter.getClass();
        RedirLogReporter.logServiceError("morda", code, msg, null, mordaNetworkEngineImpl$$ExternalSyntheticLambda0);
    }
}
