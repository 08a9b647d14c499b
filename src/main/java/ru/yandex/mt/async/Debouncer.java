package ru.yandex.mt.async;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.pdf.util.ZoomUtilsApp;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.inside.net.InsideQueryFinishCallback;
import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.books.tts.BookVocalizerMetadata;
import com.yandex.browser.books.tts.BookVocalizerState$Playing;
import com.yandex.browser.books.tts.PlayerUtils;
import com.yandex.browser.div.DivErrorsReporterImpl;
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
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.browser.tabs.books.reporting.BooksReporter;
import com.yandex.chatlist.UtilsKt;
import com.yandex.report.AbstractReporter;

import io.ktor.client.HttpClientApp$2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;


import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

import yads.AliceV2ChatListViewController;
import yads.ArgumentErrors$$ExternalSyntheticLambda0;
import yads.AudioFocusListener;
import yads.Errors$$ExternalSyntheticLambda0;

/**
 * The three untyped fields mean different things depending on the constructor. Each method casts
 * them, so it only works on an instance built by the matching constructor.
 */
public final class Debouncer implements CameraCaptureResult {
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

    public Debouncer(RecordHistogramProxyImpl recordHistogramProxyImpl, EventWriter eventWriter) {
        this.handler = recordHistogramProxyImpl;
        this.runnable = eventWriter;
        // Backdated by 5000 ms. For example, elapsedRealtime 100000 stores 95000.
        this.delay = SystemClock.elapsedRealtime() - 5000L;
    }

    public Debouncer(Yatagan$PilotServiceComponent$ProviderImpl providerImpl) {
        this.handler = providerImpl;
    }

    // The no-argument role (two Dispatcher(1, false) values): no file creates it, and its class is
    // in no file; cut.

    public Debouncer(Context context) throws PackageManager.NameNotFoundException {
        this.handler = context;
        // versionCode names the per-version directory used below. The int widens to long.
        this.delay = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public Debouncer(CameraCaptureResult cameraCaptureResult, TagBundle tagBundle, long timestamp) {
        this.handler = cameraCaptureResult;
        this.runnable = tagBundle;
        this.delay = timestamp;
    }

    public Debouncer(List list, String text, long delay) {
        this.delay = delay;
        this.handler = list;
        this.runnable = text;
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix check. When the error helper
     * returns, null is returned.
     */
    public static File resolveInsideDirectory(File file, String splitId) throws IOException {
        File target = new File(file, splitId);
        if (target.getCanonicalPath().startsWith(file.getCanonicalPath())) {
            return target;
        }
        ArgumentErrors$$ExternalSyntheticLambda0.m$1("split ID cannot be placed in target directory");
        return null;
    }

    /**
     * Children are deleted first, because a directory delete only succeeds once it is empty.
     * listFiles returns null on an I/O error, and then nothing is recursed.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
        }
        // A file that is already gone counts as deleted.
        if (!file.exists() || file.delete()) {
            return;
        }
        Errors$$ExternalSyntheticLambda0.m("Failed to delete '" + file.getAbsolutePath() + "'");
    }

    public Debouncer(AliceV2ChatListViewController aliceV2ChatListViewController, InsideQueryWebsiteRating insideQueryWebsiteRating) {
        this.runnable = aliceV2ChatListViewController;
        this.delay = SystemClock.elapsedRealtime();
        this.handler = insideQueryWebsiteRating;
    }

    public Debouncer(DivErrorsReporterImpl divErrorsReporterImpl, BookVocalizerState$Playing bookVocalizerState$Playing) {
        this.runnable = divErrorsReporterImpl;
        this.delay = SystemClock.uptimeMillis();
        // handler must be assigned before params[0] reads it.
        Pair[] params = new Pair[3];
        this.handler = ZoomUtilsApp.reportName(bookVocalizerState$Playing.book);
        BookVocalizerMetadata bookVocalizerMetadata = bookVocalizerState$Playing.metadata;
        BooksReporter booksReporter = (BooksReporter) ((AudioFocusListener) divErrorsReporterImpl.contextName).booksReporter;
        String voice = bookVocalizerMetadata.voice.name();
        String speed = PlayerUtils.speedName(bookVocalizerMetadata.speed);
        booksReporter.getClass();
        AbstractReporter reporter = BooksReporter.getReporter();
        params[0] = new Pair("book name", this.handler);
        params[1] = new Pair("voice", voice);
        params[2] = new Pair("speed", speed);
        reporter.logEvent("bookreader vocalization started", MapsKt.mapOf(params));
    }

    /**
     * Removes only pending posts of this runnable. A run that has already started is unaffected.
     */
    public final void cancel() {
        ((Handler) this.handler).removeCallbacks((Runnable) this.runnable);
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AeState getAeState() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        // With nothing wrapped, every state reads UNKNOWN.
        return cameraCaptureResult != null ? cameraCaptureResult.getAeState() : CameraCaptureMetaData.AeState.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AfState getAfState() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        return cameraCaptureResult != null ? cameraCaptureResult.getAfState() : CameraCaptureMetaData.AfState.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AwbState getAwbState() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        return cameraCaptureResult != null ? cameraCaptureResult.getAwbState() : CameraCaptureMetaData.AwbState.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.FlashState getFlashState() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        if (cameraCaptureResult != null) {
            return cameraCaptureResult.getFlashState();
        }
        return CameraCaptureMetaData.FlashState.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AfMode getAfMode() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        return cameraCaptureResult != null ? cameraCaptureResult.getAfMode() : CameraCaptureMetaData.AfMode.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AeMode getAeMode() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        return cameraCaptureResult != null ? cameraCaptureResult.getAeMode() : CameraCaptureMetaData.AeMode.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final CameraCaptureMetaData.AwbMode getAwbMode() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        return cameraCaptureResult != null ? cameraCaptureResult.getAwbMode() : CameraCaptureMetaData.AwbMode.UNKNOWN;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final TagBundle getTagBundle() {
        return (TagBundle) this.runnable;
    }

    @Override // androidx.camera.core.impl.CameraCaptureResult
    public final long getTimestamp() {
        CameraCaptureResult cameraCaptureResult = (CameraCaptureResult) this.handler;
        // A wrapped result wins. Otherwise the stored timestamp is used unless it is the -1
        // sentinel.
        if (cameraCaptureResult != null) {
            return cameraCaptureResult.getTimestamp();
        }
        long timestamp = this.delay;
        if (timestamp != -1) {
            return timestamp;
        }
        Errors$$ExternalSyntheticLambda0.m$2("No timestamp is available.");
        return 0L;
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

    public final void removeStaleVersionDirectories() {
        // Here delay holds the app version code.
        long versionCode = this.delay;
        File splitCompatDirectory = getSplitCompatDirectory();
        String[] names = splitCompatDirectory.list();
        if (names != null) {
            for (String name : names) {
                // Every entry not named after the current version code is deleted, whether it is a
                // file or a directory.
                if (!name.equals(Long.toString(versionCode))) {
                    File file = new File(splitCompatDirectory, name);
                    StringBuilder message = CachePolicy$EnumUnboxingLocalUtility.m("FileStorage: removing directory for different version code (directory = ", file.toString(), ", current version code = ", versionCode);
                    message.append(")");
                    android.util.Log.d("SplitCompat", message.toString());
                    deleteRecursively(file);
                }
            }
        }
    }

    public final File getSplitCompatDirectory() {
        // filesDir is looked up once and cached in runnable. Without a context, null is returned
        // after the error.
        if (((File) this.runnable) == null) {
            Context context = (Context) this.handler;
            if (context == null) {
                Errors$$ExternalSyntheticLambda0.m$2("context must be non-null to populate null filesDir");
                return null;
            }
            this.runnable = context.getFilesDir();
        }
        File file = new File((File) this.runnable, "splitcompat");
        ensureDirectory(file);
        return file;
    }

    public final File getVersionDirectory() {
        File file = new File(getSplitCompatDirectory(), Long.toString(this.delay));
        ensureDirectory(file);
        return file;
    }

    /**
     * An existing non-directory is an error. After mkdirs, isDirectory is checked again because
     * mkdirs also returns false when another thread created the directory first.
     */
    public static void ensureDirectory(File file) {
        if (file.exists()) {
            if (!file.isDirectory()) {
                ArgumentErrors$$ExternalSyntheticLambda0.m$1("File input must be directory when it exists.");
                return;
            }
            return;
        }
        file.mkdirs();
        if (file.isDirectory()) {
            return;
        }
        Errors$$ExternalSyntheticLambda0.m("Unable to create directory: " + file.getAbsolutePath());
    }
}
