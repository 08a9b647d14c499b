/*
 * Performs one heavy home-page request synchronously on the calling thread and wraps the outcome
 * in an Either$1. The request taken from a scheduler holder is wrapped in a YandexApplicationLib,
 * which then carries the headers, the target Uri and the request itself. Headers come from the
 * input parameters. The call then waits on the engine's execution awaiter, checks connectivity,
 * posts a started notification to the worker handler and executes the request with a freshly built
 * parser. Both handled failure paths return the same NO_RETRY value tagged 1, while a success
 * returns the parsed HomeResponse tagged 0.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import io.appmetrica.analytics.impl.Hf$$ExternalSyntheticLambda0;

import java.io.IOException;
import java.util.Objects;

import ru.yandex.json.BaseHomeParser;
import ru.yandex.json.HomeParserFactory;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.morda.HomeHeavyRequest;
import ru.yandex.searchplugin.morda.HomeResponse;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.InputParamsHandler;
import ru.yandex.searchplugin.morda.datacontroller.InputParamsHandler$HomeHostParam;
import ru.yandex.searchplugin.morda.datacontroller.v2.Either$1;
import ru.yandex.searchplugin.morda.net.MordaNetworkEngineImpl;
import ru.yandex.searchplugin.morda.datacontroller.v2.HeavyRequestScheduler$HeavyRequestHolder;

/** Runs a heavy request in the current thread. */
public final class MordaTaskHeavyRequest {

    public final Context mContext;
    public final HomeParserFactory mHomeParserFactory;
    public final InputParamsHandler mInputParamsHandler;
    public final MordaNetworkEngineImpl mMordaNetworkEngine;
    public final NetworkRequestNotifier mNetworkRequestNotifier;

    public MordaTaskHeavyRequest(
            Context context,
            InputParamsHandler inputParamsHandler,
            MordaNetworkEngineImpl engine,
            HomeParserFactory homeParserFactory,
            NetworkRequestNotifier networkRequestNotifier) {
        mContext = context;
        mInputParamsHandler = inputParamsHandler;
        mMordaNetworkEngine = engine;
        mHomeParserFactory = homeParserFactory;
        mNetworkRequestNotifier = networkRequestNotifier;
    }

    /**
     * Expects the holder's statefulProvider to be a HomeHeavyRequest; any other type fails the
     * cast with a ClassCastException before any work is done.
     */
    public final Either$1 doWork(HeavyRequestScheduler$HeavyRequestHolder drmTypeProvider) {
        final HomeHeavyRequest homeHeavyRequest = (HomeHeavyRequest) drmTypeProvider.statefulProvider;
        // Used by both the offline check and the IOException handler, so these two failures report
        // the same value.
        final MordaTaskHeavyRequest$Fail expectedFailure = MordaTaskHeavyRequest$Fail.NO_RETRY;
        final MordaNetworkEngineImpl networkEngine = mMordaNetworkEngine;
        if (Log.isEnabled()) {
            Objects.toString(homeHeavyRequest);
        }
        final YandexApplicationLib applicationLib =
                new YandexApplicationLib(homeHeavyRequest);

        // Walks every input parameter, but only kinds 1 and 3 add a header; a token "abc", for
        // example, becomes the Authorization value "OAuth abc".
        for (final Object item : mInputParamsHandler.mInputParams) {
            final InputParamsHandler$HomeHostParam homeHostParam = (InputParamsHandler$HomeHostParam) item;
            switch (homeHostParam.kind) {
                case 1:
                    // OAuth token
                    final String token = (String) homeHostParam.mValue;
                    // Null or empty values are skipped, so no header with an empty value is added.
                    if (!TextUtils.isEmpty(token)) {
                        ((HttpHeaders$Mutable) applicationLib.mApplication).add("Authorization", "OAuth " + token);
                    }
                    break;

                case 3:
                    // Browser experiment id
                    final String experimentId = (String) homeHostParam.mValue;
                    if (!TextUtils.isEmpty(experimentId)) {
                        ((HttpHeaders$Mutable) applicationLib.mApplication).add("Y-Browser-Experiments", experimentId);
                    }
                    break;

                default:
                    break;
            }
        }

        try {
            // Blocks until the engine's awaiter releases; an interruption ends the wait and the
            // request continues.
            networkEngine.getRequestExecutionAwaiter().await();
        } catch (InterruptedException ignored) {
        }

        try {
            // Checked after the wait, so connectivity is tested just before the request would be
            // sent.
            if (!networkEngine.isNetworkAvailable(mContext)) {
                return new Either$1(expectedFailure, 1);
            }

            final Uri applicationUrl = (Uri) applicationLib.mApplicationComponent;
            final HomeParserFactory pf = mHomeParserFactory;
            // A new parser is built for each call, bound to the request Uri and given the
            // factory's shared card, reporting, histogram and clock objects.
            final BaseHomeParser homeParser = new BaseHomeParser(applicationUrl,
                    pf.cardFactory,
                    pf.cardsEventReporter,
                    pf.brokenCardsInventory,
                    true,
                    pf.histogramRecorder,
                    pf.clock
            );
            NetworkRequestNotifier notifier = mNetworkRequestNotifier;
            final MordaUpdateCause cause = ((HomeHeavyRequest) applicationLib.mStartComponent).mUpdateCause;
            final NetworkRequestNotifier$RequestType requestType = NetworkRequestNotifier$RequestType.HEAVY;
            // Notify about the started request on the worker handler
            final LooperHandler workerHandler = (LooperHandler) notifier.mordaHandlers.workerHandler;
            // The notification carries request type HEAVY, the Uri and the update cause. It is
            // posted to the worker handler, so it runs asynchronously on that handler's thread and
            // may run before or after the request below completes.
            final RealStrategy$$ExternalSyntheticLambda0 notifyTask = new RealStrategy$$ExternalSyntheticLambda0(notifier,
                    requestType, applicationUrl, cause, 21);
            final SafeHandler safeHandler = (SafeHandler) workerHandler.state;
            final Hf$$ExternalSyntheticLambda0 postedTask = new Hf$$ExternalSyntheticLambda0(7, notifyTask);
            ((Handler) safeHandler.strategy).post(postedTask);
            // Runs on the calling thread and blocks until the response has been fetched and
            // parsed.
            final HomeResponse result = networkEngine.executeHeavyHomeRequest(applicationLib, homeParser);
            return new Either$1(result, 0);
        } catch (IOException e) {
            // Only IOException is turned into a failure value; any other exception from execution
            // or parsing propagates to the caller.
            return new Either$1(expectedFailure, 1);
        }
    }
}
