/*
 * Relays summarization events for one tab's web contents to the observers held by a
 * SummarizationArticleTabHelper. The constructor passes this bridge and the web contents to
 * N.Mm$hlMtT and keeps the returned long. Theses and chapters are delivered as typed arrays: the
 * create methods allocate them and the add methods fill each slot before the arrays reach the
 * received callbacks. Each callback walks the delegate's mObservers list and forwards the event,
 * wrapping arrays with Arrays.asList.
 */
package com.yandex.browser.summarization.core.article;

import J.N;

import com.yandex.browser.summarization.data.SummarizationArticleChapter;
import com.yandex.browser.summarization.data.SummarizationArticleThesis;
import com.yandex.browser.summarization.internal.data.SummarizationArticleController;
import com.yandex.browser.summarization.internal.data.SummarizationArticleObserver;

import java.util.Arrays;
import java.util.Iterator;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class SummarizationArticleTabBridge {
    public final SummarizationArticleTabHelper mDelegate;
    /**
     * Set once from the constructor's call; no code in this class reads it again.
     */
    public final long mNativeSummarizationTabHelperAndroid;

    public SummarizationArticleTabBridge(SummarizationArticleTabHelper delegate, WebContents webContents) {
        this.mDelegate = delegate;
        this.mNativeSummarizationTabHelperAndroid = N.Mm$hlMtT(this, webContents);
    }

    /**
     * The runtime type is SummarizationArticleThesis[], so the casts in addThesisToArray,
     * addChapterToArray and onSummarizationThesesReceived succeed; an Object[] of any other
     * runtime type would throw ClassCastException there.
     */
    public final Object[] createThesesArray(int length) {
        return new SummarizationArticleThesis[length];
    }

    /**
     * Index must lie in 0..length-1 of an array from createThesesArray, e.g. 0, 1 or 2 for length
     * 3, or ArrayIndexOutOfBoundsException is thrown.
     */
    public final void addThesisToArray(Object[] array, int index, String title, String text, GURL url) {
        ((SummarizationArticleThesis[]) array)[index] = new SummarizationArticleThesis(title, text, url);
    }

    /**
     * Allocated as SummarizationArticleChapter[] so addChapterToArray and
     * onSummarizationChaptersReceived can cast it back.
     */
    public final Object[] createChaptersArray(int length) {
        return new SummarizationArticleChapter[length];
    }

    /**
     * theses must come from createThesesArray; Arrays.asList gives a fixed-size list backed by
     * that array rather than a copy.
     */
    public final void addChapterToArray(Object[] array, int index, String title, String summary, Object[] theses) {
        ((SummarizationArticleChapter[]) array)[index] = new SummarizationArticleChapter(title, summary, Arrays.asList((SummarizationArticleThesis[]) theses));
    }

    /**
     * States 1 and 2 report available; any other value, e.g. 0 or 3, reports unavailable. The
     * second argument is always false here.
     */
    public final void onPageStateChanged(int state) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) it.next();
            boolean z = true;
            if (!(state == 1 || state == 2)) {
                z = false;
            }
            summarizationArticleController$1.onSummarizationAvailabilityUpdated(z, false);
        }
    }

    /**
     * The URL is not passed in but read from the delegate's web contents when the call arrives.
     */
    public final void onSummarizationStarted(boolean loadFromCache) {
        SummarizationArticleTabHelper summarizationArticleTabHelper = this.mDelegate;
        GURL lastCommittedUrl = summarizationArticleTabHelper.mWebContents.getLastCommittedUrl();
        Iterator it = summarizationArticleTabHelper.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationStarted(lastCommittedUrl, loadFromCache);
        }
    }

    public final void onSummarizationFinished(GURL url, long clientTimestampMs) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationFinished(url, clientTimestampMs);
        }
    }

    /**
     * Passes null as the server error, which separates plain aborts from
     * onSummarizationAbortedByServerError.
     */
    public final void onSummarizationAborted(int reason, String reportParams) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationAborted(reason, null, reportParams);
        }
    }

    /**
     * The server error code is boxed so observers receive a non-null Integer, unlike
     * onSummarizationAborted.
     */
    public final void onSummarizationAbortedByServerError(int reason, int serverError, String reportParams) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationAborted(reason, Integer.valueOf(serverError), reportParams);
        }
    }

    public final void onSummarizationHasChaptersReceived(boolean hasChapters) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationHasChaptersReceived(hasChapters);
        }
    }

    public final void onSummarizationTitleReceived(String title) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationTitleReceived(title);
        }
    }

    /**
     * Each observer gets its own list view, but all views share the same backing array.
     */
    public final void onSummarizationThesesReceived(Object[] newTheses) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationThesesReceived(Arrays.asList((SummarizationArticleThesis[]) newTheses));
        }
    }

    public final void onSummarizationChaptersReceived(Object[] chapters) {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationChaptersReceived(Arrays.asList((SummarizationArticleChapter[]) chapters));
        }
    }

    /**
     * Unlike the other callbacks, no observer method is called; each observer's classId is checked
     * instead.
     */
    public final void onDetectionCompleted() {
        Iterator it = this.mDelegate.mObservers.iterator();
        while (it.hasNext()) {
            SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) it.next();
            // Only the article controller's observer reacts: it marks its data model as ready.
            switch (summarizationArticleController$1.classId) {
                case 0:
                    ((SummarizationArticleController) summarizationArticleController$1.owner).dataModel._isReady.setValue(Boolean.TRUE);
                    break;
                default:
                    break;
            }
        }
    }
}
