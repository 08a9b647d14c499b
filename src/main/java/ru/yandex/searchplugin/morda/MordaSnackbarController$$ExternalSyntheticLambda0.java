/*
 * One Consumer class carries two unrelated callbacks, chosen by which constructor built it:
 * $r8$classId 0 for a Morda error callback and 1 for a smart camera online search callback. Fields
 * f$0, f$1 and f$2 hold the values captured at construction, and accept casts them back according
 * to the selected case. The error case clears the referrer of an RTErrorDelegate and may add a
 * download time. The search case records the total search duration and passes the chosen object
 * and the response to the captured handler's onClose function.
 */
package ru.yandex.searchplugin.morda;

import android.os.SystemClock;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.music.view.ClickHandler;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.detection.DetectionResult;
import com.yandex.smartcamera.search.ObjectSearchApi;
import com.yandex.smartcamera.search.SearchApiResponse;
import com.yandex.smartcamera.search.detection.DetectedObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import okhttp3.internal.http.StatusLine;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchplugin.morda.errors.MordaContentError;

public final class MordaSnackbarController$$ExternalSyntheticLambda0 implements Consumer {
    /**
     * Chooses the branch in accept: 0 runs the error case, and any other value falls to the
     * default search case.
     */
    public final int $r8$classId;

    /**
     * Download time in the error case; start time in elapsed-realtime nanoseconds in the search
     * case.
     */
    public final long f$2;

    public final Object f$0;

    public final Object f$1;

    public MordaSnackbarController$$ExternalSyntheticLambda0(MordaSearchError error, StatusLine statusLine, long downloadTime) {
        this.$r8$classId = 0;
        this.f$0 = error;
        this.f$1 = statusLine;
        this.f$2 = downloadTime;
    }

    /**
     * startNanos must come from SystemClock.elapsedRealtimeNanos, because accept subtracts it from
     * that same clock.
     */
    public MordaSnackbarController$$ExternalSyntheticLambda0(long startNanos, d histogramHolder, ClickHandler clickHandler) {
        this.$r8$classId = 1;
        this.f$2 = startNanos;
        this.f$0 = histogramHolder;
        this.f$1 = clickHandler;
    }

    @Override
    public final void accept(Object obj) {
        switch ($r8$classId) {
            case 0: {
                StatusLine statusLine = (StatusLine) this.f$1;
                RTErrorDelegate delegate = (RTErrorDelegate) obj;
                delegate.referrer = null;
                // The error is read from the message of the captured StatusLine, and only a
                // MordaContentError gets downloadTime added.
                if (((MordaSearchError) statusLine.message) instanceof MordaContentError) {
                    StatusLine additional = delegate.additional;
                    long downloadTime = this.f$2;
                    // -1 marks an unknown download time and is left out: 350 is put under
                    // downloadTime, while -1 adds nothing.
                    if (downloadTime != -1L) {
                        additional.put(downloadTime, "downloadTime");
                    }
                }
                return;
            }
            default: {
                d histogramHolder = (d) this.f$0;
                ClickHandler clickHandler = (ClickHandler) this.f$1;
                SearchApiResponse searchApiResponse = (SearchApiResponse) obj;
                // For example, a start of 1000000000 and a current reading of 1250000000 give
                // 250000000 ns, recorded as a times histogram in nanoseconds.
                long elapsedNanos = SystemClock.elapsedRealtimeNanos() - this.f$2;
                ((HistogramRecorder) histogramHolder.e).recordTimesHistogram("SmartCamera.TotalDuration.OnlineSearch", elapsedNanos, TimeUnit.NANOSECONDS);
                ObjectSearchApi.Request request = (ObjectSearchApi.Request) clickHandler.onPlay;
                Object searchObject;
                // Only a fullscreen, uncropped request looks for the main detected object; any
                // other request passes its own object on.
                if (request.getObj().isFullscreen() && !request.getObj().isCrop()) {
                    DetectionResult detectionResult = searchApiResponse.detectionResult;
                    DetectedObject mainObject = null;
                    if (detectionResult != null) {
                        List objects = detectionResult.objects;
                        if (objects != null) {
                            // The first object marked as main wins
                            for (Object candidate : objects) {
                                if (((DetectedObject) candidate).isMain()) {
                                    mainObject = (DetectedObject) candidate;
                                    break;
                                }
                            }
                        }
                    }
                    // Falls back to the request's object when there is no detection result, no
                    // object list or no object marked main.
                    if (mainObject != null) {
                        searchObject = mainObject;
                    } else {
                        searchObject = request.getObj();
                    }
                } else {
                    searchObject = request.getObj();
                }
                ((Function2) clickHandler.onClose).invoke(searchObject, searchApiResponse);
                return;
            }
        }
    }
}
