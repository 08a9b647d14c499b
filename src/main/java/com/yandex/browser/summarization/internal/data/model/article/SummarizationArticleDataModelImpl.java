/*
 * Holds the session records of one article summarization run and turns them into a cache snapshot.
 * Each record sits in a nullable field. cachedData checks which records are present to choose a
 * Valid, Error or Empty result, and isFromLocalCache reads the flag on the Start record. getFlow
 * exposes a shared flow taken from the Barrier, and clearData empties that flow's replay cache and
 * nulls every record. Availability and readiness live in mutable live data, and read-only views of
 * them are published alongside.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PortalWebAccountProviderFactoryImpl;
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheData;
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider;
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.SystemClock;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlowImpl;


public final class SummarizationArticleDataModelImpl implements SummarizationDataFlow, SummarizationCacheProvider {
    public final Barrier dataFlowController;
    /**
     * cachedData and isFromLocalCache both need this record, and its flag stands for the whole
     * result.
     */
    public SummarizationArticleData$Session$Start startData;
    public final SystemClock clock;
    public final SafeLiveData _isAvailable;
    public final SafeLiveData _isReady;
    public final SafeImmutableLiveData isAvailable;
    public final SafeImmutableLiveData isReady;
    public SummarizationArticleData$Session$Title titleData;
    public SummarizationArticleData$Session$Theses thesesData;
    /**
     * Optional: without a Chapters record, cachedData still builds a Valid entry, using an empty
     * chapter list.
     */
    public SummarizationArticleData$Session$Chapters chaptersData = null;
    public SummarizationArticleData$Session$Finish finishData = null;
    /**
     * cachedData reads this only when the Valid set is incomplete, so an error stored alongside a
     * full result is ignored.
     */
    public SummarizationArticleData$Session$Error errorData = null;
    /**
     * Starts as InProgress; clearData does not reset it.
     */
    public SummarizationStatus _summarizationStatus;

    public SummarizationArticleDataModelImpl(Yatagan$YazekaAppMainApplicationComponent$PortalWebAccountProviderFactoryImpl factoryImpl,
            SystemClock clock) {
        // getFlow and clearData both take their SharedFlowImpl from this controller (no replay).
        Barrier dataFlowController = new Barrier(factoryImpl.component.cacheApplicationCoroutineDispatchersImpl(), 0);
        this.dataFlowController = dataFlowController;
        this.clock = clock;
        // Both flags start false. Other code reads them through the counterparts returned by
        // toImmutable.
        SafeLiveData isAvailable = new SafeLiveData(false);
        this._isAvailable = isAvailable;
        this.isAvailable = isAvailable.toImmutable();
        SafeLiveData isReady = new SafeLiveData(false);
        this._isReady = isReady;
        this.isReady = isReady.toImmutable();
        this._summarizationStatus = SummarizationStatus$InProgress.INSTANCE;
    }

    @Override
    public final SummarizationCacheData cachedData() {
        SummarizationArticleData$Session$Start startData = this.startData;
        SummarizationArticleData$Session$Title titleData = this.titleData;
        SummarizationArticleData$Session$Theses thesesData = this.thesesData;
        SummarizationArticleData$Session$Finish finishData = this.finishData;
        SummarizationArticleData$Session$Error errorData = this.errorData;
        // Example: with Start, Title, Theses and Finish set but no Chapters, this branch returns
        // Valid with an empty chapter list, even if errorData is also set.
        if (startData != null && thesesData != null && finishData != null && titleData != null) {
            SummarizationArticleData$Session$Chapters chaptersData = this.chaptersData;
            return new SummarizationArticleCacheData.Valid(startData.pageUrl, titleData.pageTitle, thesesData.theses, 
                chaptersData != null ? chaptersData.chapters : CollectionsKt.emptyList(), 
                finishData.sharingUrl, finishData.summarizationTimeMs,
                startData.isFromLocalCache);
        }
        // Example: Start plus Error gives an Error entry; Error alone, or no records at all, gives
        // Empty.
        if (startData == null || errorData == null) {
            return SummarizationArticleCacheData.Empty.INSTANCE;
        }
        return new SummarizationArticleCacheData.Error(startData.pageUrl, errorData.error, 
                startData.isFromLocalCache
            );
    }

    /**
     * Returns false when there is no Start record; otherwise returns that record's flag.
     */
    public final boolean isFromLocalCache() {
        SummarizationArticleData$Session$Start localStartData = this.startData;
        return localStartData != null && localStartData.isFromLocalCache;
    }

    public final void clearData() {
        SharedFlowImpl flow = (SharedFlowImpl) this.dataFlowController.mOnBarrierStateChangedListener;
        // Only the replay cache and the six record fields are cleared; _summarizationStatus,
        // _isAvailable and _isReady keep their values.
        flow.resetReplayCache();
        this.startData = null;
        this.titleData = null;
        this.thesesData = null;
        this.chaptersData = null;
        this.finishData = null;
        this.errorData = null;
    }

    /**
     * Returns the same flow instance that clearData resets.
     */
    public final SharedFlowImpl getFlow() {
        return (SharedFlowImpl) this.dataFlowController.mOnBarrierStateChangedListener;
    }
}
