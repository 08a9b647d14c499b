/*
 * Routes summarization events for one article according to classId. On the model side, each event
 * updates SummarizationArticleDataModelImpl fields such as status, availability or the latest
 * session piece, then emits a Session object through dataFlowController. On the facade side, each
 * call is repeated unchanged to every observer in the facade's observers collection. Title,
 * theses, start and finish data are dropped while the model reports unavailable. Abort, chapters
 * and has-chapters events are handled either way. Each emitted item carries the isFromLocalCache
 * value read at the moment of the event.
 */
package com.yandex.browser.summarization.internal.data;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.summarization.data.SummarizationArticleChapter;
import com.yandex.browser.summarization.data.SummarizationArticleThesis;
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Chapters;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Error;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Finish;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$HasChapters;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Start;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Theses;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleData$Session$Title;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleError;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus$Abort;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationStatus$Done;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.chromium.url.GURL;

/**
 * Id 0 forwards summarization events into the controller's data model,
 * any other id fans them out to the observers of the active tab facade.
 */
public final class SummarizationArticleObserver {
    /**
     * Chooses the branch in every method. With 0, owner must be a SummarizationArticleController;
     * with any other value, it must be a SummarizationArticleActiveTabFacadeImpl. A mismatched
     * pair fails with ClassCastException on the first event.
     */
    public final int classId;
    /**
     * Declared as Object so one class can serve both roles; each method casts it according to
     * classId.
     */
    public final Object owner;

    public SummarizationArticleObserver(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    /**
     * Puts the model into its aborted state. It nulls the title, theses, chapters and finish data
     * but leaves startData alone. It records an Abort status that uses the converted error's
     * reportingText, then stores and emits the error. Unlike title or finish, this runs even when
     * the model is unavailable.
     */
    public final void onSummarizationAborted(int i, Integer num, String str) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                SummarizationArticleError error = new SummarizationArticleError(i, num, str);
                dataModel.titleData = null;
                dataModel.thesesData = null;
                dataModel.chaptersData = null;
                dataModel.finishData = null;
                dataModel._summarizationStatus = new SummarizationStatus$Abort(error.convertToArticleErrors().reportingText);
                SummarizationArticleData$Session$Error errorData = new SummarizationArticleData$Session$Error(error, dataModel.isFromLocalCache());
                dataModel.errorData = errorData;
                // The model fields already hold the aborted state by the time the error is
                // emitted.
                dataModel.dataFlowController.emit(errorData);
                return;
            }
            default:
                // Forwards the same arguments to each observer in iteration order.
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationAborted(i, num, str);
                }
                return;
        }
    }

    /**
     * On the model side, z2 clears collected data whatever z is. A false z also resets isReady and
     * clears again, so z false with z2 true runs clearData twice. On the facade side, z is forced
     * to false when the page URL matches NeuroSummarizerTabUrlHelper, and a null URL passes a null
     * spec to that check.
     */
    public final void onSummarizationAvailabilityUpdated(boolean z, boolean z2) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                if (z2) {
                    dataModel.clearData();
                }
                if (!z) {
                    dataModel._isReady.setValue(Boolean.FALSE);
                    dataModel.clearData();
                }
                // Written after clearing, so by the time availability turns false the session
                // fields are already empty.
                dataModel._isAvailable.setValue(z);
                return;
            }
            default:
                SummarizationArticleActiveTabFacadeImpl summarizationArticleActiveTabFacadeImpl = (SummarizationArticleActiveTabFacadeImpl) this.owner;
                GURL pageUrl = summarizationArticleActiveTabFacadeImpl.activeTabProvider.pageUrl();
                // Example: z true on a page whose spec matches the helper is reported as false, z
                // true on any other page stays true, and z false always stays false.
                SummarizationArticleActiveTabFacadeImpl._access$notifyAvailabilityUpdated(summarizationArticleActiveTabFacadeImpl,
                        !NeuroSummarizerTabUrlHelper.isUrlMatches(pageUrl != null ? pageUrl.getSpec() : null) && z, z2);
                return;
        }
    }

    /**
     * Rebuilds each chapter so that thesis ids carry the chapter id; for example, chapter "c1"
     * with thesis "t2" yields "c1:t2". It keeps a running list in chaptersData and emits only the
     * current batch. Availability is not checked here.
     */
    public final void onSummarizationChaptersReceived(List list) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                DBUtilApp.assertsAreIgnored();
                boolean fromLocalCache = dataModel.isFromLocalCache();
                SummarizationArticleData$Session$Chapters chaptersData = dataModel.chaptersData;
                List previousChapters = chaptersData != null ? chaptersData.chapters : null;
                Iterable chapterItems = (Iterable) list;
                // collectionSizeOrDefault returns the size for a Collection and 10 otherwise; the
                // value only sets the initial ArrayList capacity.
                ArrayList receivedChapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapterItems, 10));
                for (SummarizationArticleChapter chapter : (Iterable<SummarizationArticleChapter>) chapterItems) {
                    String chapterId = chapter.getId();
                    Iterable thesisItems = (Iterable) chapter.getTheses();
                    ArrayList chapterTheses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thesisItems, 10));
                    for (SummarizationArticleThesis thesis : (Iterable<SummarizationArticleThesis>) thesisItems) {
                        // Thesis ids are prefixed with the id of their chapter.
                        chapterTheses.add(new SummarizationArticleThesis(chapterId + ":" + thesis.getId(), thesis.getContent(), thesis.getUrl()));
                    }
                    receivedChapters.add(new SummarizationArticleChapter(chapterId, chapter.getContent(), chapterTheses));
                }
                // New chapters are placed ahead of earlier ones: with stored [A] and received [B],
                // chaptersData becomes [B, A]. The first batch is stored as built.
                List allChapters = previousChapters == null ? receivedChapters : CollectionsKt.plus(receivedChapters, previousChapters);
                dataModel.chaptersData = new SummarizationArticleData$Session$Chapters(allChapters, fromLocalCache);
                dataModel.dataFlowController.emit(new SummarizationArticleData$Session$Chapters(receivedChapters, fromLocalCache));
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationChaptersReceived(list);
                }
                return;
        }
    }

    /**
     * Runs only while the model is available. Because j is subtracted from
     * System.currentTimeMillis, it must be a start time in epoch milliseconds; j set 1500 ms ago
     * gives a duration of 1500. When the model is unavailable, status and finishData stay as they
     * were and nothing is emitted.
     */
    public final void onSummarizationFinished(GURL gurl, long j) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                if ((Boolean) dataModel.isAvailable.getValue()) {
                    DBUtilApp.assertsAreIgnored();
                    long duration = System.currentTimeMillis() - j;
                    dataModel._summarizationStatus = SummarizationStatus$Done.INSTANCE;
                    SummarizationArticleData$Session$Finish finish = new SummarizationArticleData$Session$Finish(gurl, duration, dataModel.isFromLocalCache());
                    dataModel.finishData = finish;
                    dataModel.dataFlowController.emit(finish);
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationFinished(gurl, j);
                }
                return;
        }
    }

    /**
     * Only emits the flag with the cache state. Nothing is stored on the model and availability is
     * not checked.
     */
    public final void onSummarizationHasChaptersReceived(boolean z) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                DBUtilApp.assertsAreIgnored();
                boolean fromLocalCache = dataModel.isFromLocalCache();
                dataModel.dataFlowController.emit(new SummarizationArticleData$Session$HasChapters(z, fromLocalCache));
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationHasChaptersReceived(z);
                }
                return;
        }
    }

    /**
     * clearData runs first on every call, even while unavailable, so any start drops the previous
     * session's data. The start is stored and emitted only when the model is available, and z goes
     * into Start unchanged.
     */
    public final void onSummarizationStarted(GURL gurl, boolean z) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                dataModel.clearData();
                if ((Boolean) dataModel.isAvailable.getValue()) {
                    SummarizationArticleData$Session$Start start = new SummarizationArticleData$Session$Start(gurl, z);
                    dataModel.startData = start;
                    dataModel.dataFlowController.emit(start);
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationStarted(gurl, z);
                }
                return;
        }
    }

    /**
     * Accumulates theses the way chapters are accumulated, but only while the model is available.
     * With stored [t1] and received [t2], thesesData becomes [t2, t1] and the emitted event holds
     * only [t2]. When nothing is stored yet, the received list is passed in directly.
     */
    public final void onSummarizationThesesReceived(List list) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                if ((Boolean) dataModel.isAvailable.getValue()) {
                    DBUtilApp.assertsAreIgnored();
                    boolean fromLocalCache = dataModel.isFromLocalCache();
                    SummarizationArticleData$Session$Theses thesesData = dataModel.thesesData;
                    List previousTheses = thesesData != null ? thesesData.theses : null;
                    List allTheses;
                    if (previousTheses == null) {
                        allTheses = list;
                    } else {
                        allTheses = CollectionsKt.plus((Iterable) list, (Collection) previousTheses);
                    }
                    dataModel.thesesData = new SummarizationArticleData$Session$Theses(allTheses, fromLocalCache);
                    dataModel.dataFlowController.emit(new SummarizationArticleData$Session$Theses(list, fromLocalCache));
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationThesesReceived(list);
                }
                return;
        }
    }

    /**
     * Replaces any earlier title instead of accumulating, and is ignored while the model is
     * unavailable.
     */
    public final void onSummarizationTitleReceived(String str) {
        switch (this.classId) {
            case 0: {
                SummarizationArticleDataModelImpl dataModel = ((SummarizationArticleController) this.owner).dataModel;
                if ((Boolean) dataModel.isAvailable.getValue()) {
                    DBUtilApp.assertsAreIgnored();
                    boolean fromLocalCache = dataModel.isFromLocalCache();
                    SummarizationArticleData$Session$Title title = new SummarizationArticleData$Session$Title(str, fromLocalCache);
                    dataModel.titleData = title;
                    dataModel.dataFlowController.emit(title);
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return;
            }
            default:
                Iterator it = ((SummarizationArticleActiveTabFacadeImpl) this.owner).observers.iterator();
                while (it.hasNext()) {
                    ((SummarizationArticleObserver) it.next()).onSummarizationTitleReceived(str);
                }
                return;
        }
    }
}
