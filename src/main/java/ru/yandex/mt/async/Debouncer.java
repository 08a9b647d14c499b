package ru.yandex.mt.async;

import android.os.Handler;
import android.os.Looper;

import io.ktor.client.HttpClientApp$2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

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

    // The inside-query role (Debouncer(request manager, InsideQueryWebsiteRating) and
    // onFinished(InsideResponse)) is now com.yandex.browser.inside.net.InsideQueryRequest.

    // The book-session role (Debouncer(DivErrorsReporterImpl, BookVocalizerState$Playing)) is now
    // com.yandex.browser.books.tts.BookVocalizationSession.

    /**
     * Removes only pending posts of this runnable. A run that has already started is unaffected.
     */
    public final void cancel() {
        ((Handler) this.handler).removeCallbacks((Runnable) this.runnable);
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
