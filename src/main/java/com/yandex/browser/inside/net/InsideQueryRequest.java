package com.yandex.browser.inside.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideData$InsideDataBuilder;
import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.chatlist.UtilsKt;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import yads.InsideRequestManager;
import yads.Errors$$ExternalSyntheticLambda0;

/**
 * One inside query in flight (the inside-query role of ru.yandex.mt.async.Debouncer, moved here
 * with its constructor and onFinished unchanged): runnable holds the request manager, handler the
 * query and delay the elapsed realtime at the start.
 */
public final class InsideQueryRequest {
    public final Object handler;
    public Object runnable;
    public long delay;

    public InsideQueryRequest(InsideRequestManager requestManager, InsideQueryWebsiteRating insideQueryWebsiteRating) {
        this.runnable = requestManager;
        this.delay = SystemClock.elapsedRealtime();
        this.handler = insideQueryWebsiteRating;
    }

    /**
     * Handles one finished request in this order: latency is recorded for valid answers, the
     * current request is cleared, data is built and cached, the callback is notified, the answer
     * is reported, and the next request is sent. The early returns on incomplete data skip both
     * the report and sending the next request.
     */
    public final void onFinished(InsideResponse insideResponse) {
        InsideRequestManager requestManager = (InsideRequestManager) this.runnable;
        InsideReporter insideReporter = requestManager.insideReporter;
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
            ((RecordHistogramProxyImpl) requestManager.histogramProxy).recordCustomTimesHistogram(50, elapsedRealtime, 1L, 60000L, "ABRO.Inside.BackendTimeToAnwser." + providerName, TimeUnit.MILLISECONDS);
        }
        // Cleared before any early return below, so even a failed build leaves no current request.
        requestManager.currentRequest = null;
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
                    insideRequestBuilder.setClientParameters((WebSearcher) requestManager.webSearcher);
                    insideRequestBuilder.addQueryParameter("tid", (String) requestManager.tid);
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
                ((InsideCache) requestManager.insideCache).put(insideQueryWebsiteRating, insideData);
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
        InsideRequestManager._$$Nest$msendNextRequestIfExists(requestManager);
    }
}
