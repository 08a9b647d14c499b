package ru.yandex.mt.async;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;



import com.yandex.browser.inside.net.InsideQueryFinishCallback;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideData$InsideDataBuilder;
import com.yandex.browser.inside.net.InsideCache;
import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.inside.net.InsideRequestBuilder;
import com.yandex.browser.inside.net.InsideResponse;
import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.chatlist.UtilsKt;

import io.ktor.client.HttpClientApp$2;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;


import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

import yads.AliceV2ChatListViewController;
import yads.Errors$$ExternalSyntheticLambda0;

/**
 * The three untyped fields mean different things depending on the constructor. Each method casts
 * them, so it only works on an instance built by the matching constructor.
 */
public final class Debouncer {
    public final Object handler;
    public Object runnable;
    public long delay;

    public Debouncer(Runnable runnable, long delay) {
        // Posts to the calling thread's looper. Threads without one fall back to the main looper.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.delay = delay;
        this.runnable = runnable;
    }

    public Debouncer(CoroutineScope coroutineScope, long delay, OcrActionReference callback) {
        this.delay = delay;
        this.handler = callback;
        MutableStateFlow pending = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.runnable = pending;
        // transformLatest cancels the running block whenever the flow emits again. A state flow
        // only emits when its value changes.
        FlowKt.launchIn(FlowKt.transformLatest(pending, new HttpClientApp$2(null, this, 22)), coroutineScope);
    }

    // The CPU-usage histogram role (Debouncer(RecordHistogramProxyImpl, EventWriter)) is now
    // com.yandex.browser.cpuusage.startup.ProcStatHistogramRecorder.

    // The pilot provider role (Debouncer(Yatagan$PilotServiceComponent$ProviderImpl)): no file
    // creates it, and its class is in no built file; cut.

    // The no-argument role (two Dispatcher(1, false) values): no file creates it, and its class is
    // in no file; cut.

    // The split-compat storage role (Debouncer(Context), its directory methods) and the
    // CameraCaptureResult wrapper role (Debouncer(CameraCaptureResult, TagBundle, long), its
    // getters): no file creates them, and their error helpers are in no file; cut.

    // The alarm role (Debouncer(List, String, long)) moved to com.yandex.alice.vins.handlers.Alarm;
    // no file creates it here.

    public Debouncer(AliceV2ChatListViewController aliceV2ChatListViewController, InsideQueryWebsiteRating insideQueryWebsiteRating) {
        this.runnable = aliceV2ChatListViewController;
        this.delay = SystemClock.elapsedRealtime();
        this.handler = insideQueryWebsiteRating;
    }

    // The book-session role (Debouncer(DivErrorsReporterImpl, BookVocalizerState$Playing)) is now
    // com.yandex.browser.books.tts.BookVocalizationSession.

    /**
     * Removes only pending posts of this runnable. A run that has already started is unaffected.
     */
    public final void cancel() {
        ((Handler) this.handler).removeCallbacks((Runnable) this.runnable);
    }

    /**
     * Handles one finished request in this order: latency is recorded for valid answers, the
     * current request is cleared, data is built and cached, the callback is notified, the answer
     * is reported, and the next request is sent. The early returns on incomplete data skip both
     * the report and sending the next request.
     */
    public final void onFinished(InsideResponse insideResponse) {
        AliceV2ChatListViewController aliceV2ChatListViewController = (AliceV2ChatListViewController) this.runnable;
        InsideReporter insideReporter = aliceV2ChatListViewController.insideReporter;
        InsideQueryWebsiteRating insideQueryWebsiteRating = (InsideQueryWebsiteRating) this.handler;
        InsideData$InsideDataBuilder dataBuilder = insideResponse.dataBuilder;
        // A response is valid only with a builder present, valid JSON and HTTP 200.
        boolean isValidResponse = (dataBuilder == null || !dataBuilder.mIsJsonValid || insideResponse.httpResponseCode != 200) ? false : true;
        if (isValidResponse) {
            // delay holds elapsedRealtime from construction, so this is the round trip in
            // milliseconds.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.delay;
            insideQueryWebsiteRating.getClass();
            // Yields "Rating", the suffix of the histogram name.
            String providerName = "r".toUpperCase(Locale.ROOT) + "ating";
            ((RecordHistogramProxyImpl) aliceV2ChatListViewController.histogramProxy).recordCustomTimesHistogram(50, elapsedRealtime, 1L, 60000L, "ABRO.Inside.BackendTimeToAnwser." + providerName, TimeUnit.MILLISECONDS);
        }
        // Cleared before any early return below, so even a failed build leaves no current request.
        aliceV2ChatListViewController.currentRequest = null;
        // A missing builder is still reported, with empty ids and zero comments.
        if (dataBuilder == null) {
            InsideQueryFinishCallback finishCallback = insideQueryWebsiteRating.mFinishCallback;
            if (finishCallback != null) {
                finishCallback.onFinished(null, insideResponse.httpResponseCode);
            }
            int httpResponseCode = insideResponse.httpResponseCode;
            String requestUrl = insideQueryWebsiteRating.url;
            String responseUrl = insideResponse.url;
            insideReporter.getClass();
            InsideReporter.reportInsideAnswer("", httpResponseCode, null, false, "", requestUrl, responseUrl, null, null, 0);
        } else {
            String responseId = dataBuilder.mResponseId;
            if (isValidResponse) {
                String landingUrl = dataBuilder.mLandingUrl;
                // If the backend gave no landing URL, one is built from the request with tid and,
                // when present, req_id.
                if (TextUtils.isEmpty(landingUrl)) {
                    InsideRequestBuilder insideRequestBuilder = new InsideRequestBuilder(insideQueryWebsiteRating);
                    insideRequestBuilder.setClientParameters((WebSearcher) aliceV2ChatListViewController.webSearcher);
                    insideRequestBuilder.addQueryParameter("tid", (String) aliceV2ChatListViewController.tid);
                    if (responseId != null) {
                        insideRequestBuilder.addQueryParameter("req_id", responseId);
                    }
                    landingUrl = ((RequestBuilderImpl) insideRequestBuilder.parser).getRequestUrl();
                }
                UtilsKt.assertNotNull(landingUrl, "null inside url");
                if (!dataBuilder.mIsJsonValid) {
                    Errors$$ExternalSyntheticLambda0.m$2("Can't create incomplete inside data");
                    return;
                }
                int loadStrategy = dataBuilder.mLoadStrategy;
                // A load strategy of -1 counts as incomplete data.
                if (loadStrategy == -1 || insideQueryWebsiteRating == null) {
                    Errors$$ExternalSyntheticLambda0.m$2("Can't create incomplete inside data");
                    return;
                }
                String teaserTitle = dataBuilder.mTeaserTitle;
                String omniboxTitle = dataBuilder.mOmniboxTitle;
                String builderResponseId = dataBuilder.mResponseId;
                List summary = dataBuilder.mSummary;
                TabSyncerReporter stateMachine = dataBuilder.mStateMachine;
                // mFlexUrl, mExtraCookies, the counts and mRatingInfo may be absent. These fields
                // may not.
                if (teaserTitle == null || omniboxTitle == null || builderResponseId == null || summary == null || stateMachine == null || dataBuilder.mTestIds == null || dataBuilder.mModelStateMappings == null || dataBuilder.mBasicStateParams == null) {
                    Errors$$ExternalSyntheticLambda0.m$2("Can't create incomplete inside data");
                    return;
                }
                InsideData insideData = new InsideData(insideQueryWebsiteRating, landingUrl, dataBuilder.mFlexUrl, teaserTitle, summary, stateMachine, loadStrategy, builderResponseId, dataBuilder.mExtraCookies, dataBuilder.mModelStateMappings, dataBuilder.mBasicStateParams, dataBuilder.mCommentsCount, dataBuilder.mPositiveReviewsCount, dataBuilder.mNegativeReviewsCount, dataBuilder.mRatingInfo);
                ((InsideCache) aliceV2ChatListViewController.insideCache).put(insideQueryWebsiteRating, insideData);
                // The entry is stored in the cache before the callback is told.
                InsideQueryFinishCallback finishCallback = insideQueryWebsiteRating.mFinishCallback;
                if (finishCallback != null) {
                    finishCallback.onFinished(insideData, insideResponse.httpResponseCode);
                }
            } else {
                InsideQueryFinishCallback finishCallback = insideQueryWebsiteRating.mFinishCallback;
                if (finishCallback != null) {
                    finishCallback.onFinished(null, insideResponse.httpResponseCode);
                }
            }
            // Reported for valid and invalid responses alike.
            int httpResponseCode = insideResponse.httpResponseCode;
            String insideType = insideResponse.insideType;
            boolean isJsonValid = dataBuilder.mIsJsonValid;
            String testIds = dataBuilder.mTestIds;
            String requestUrl = insideQueryWebsiteRating.url;
            String responseUrl = insideResponse.url;
            String teaserTitle = dataBuilder.mTeaserTitle;
            String omniboxTitle = dataBuilder.mOmniboxTitle;
            int commentsCount = dataBuilder.mCommentsCount;
            insideReporter.getClass();
            InsideReporter.reportInsideAnswer(responseId, httpResponseCode, insideType, isJsonValid, testIds, requestUrl, responseUrl, teaserTitle, omniboxTitle, commentsCount);
        }
        AliceV2ChatListViewController._$$Nest$msendNextRequestIfExists(aliceV2ChatListViewController);
    }

    /**
     * Cancelling first leaves at most one pending run, timed from the last call. For example,
     * calls at 0 and 300 ms with delay 500 run once, at 800 ms.
     */
    public final void start() {
        cancel();
        ((Handler) this.handler).postDelayed((Runnable) this.runnable, this.delay);
    }

    // getVerifiedSplits(): a dead copy of a library function that no file calls; cut.
}
