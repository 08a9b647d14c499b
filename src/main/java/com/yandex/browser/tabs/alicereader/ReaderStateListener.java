/*
 * One playback listener class serves four owners, chosen by kind. Depending on kind, it times
 * readings for a report, cancels book vocalizer caching when playback begins, publishes a playing
 * flag, or refreshes summarization state from the current model's url. The first three branches
 * treat state 1 as the start of playback.
 */
package com.yandex.browser.tabs.alicereader;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.books.ioc.RootComponent;
import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.speech.alice.player.MusicPlayersCoordinator;
import com.yandex.browser.summarization.SummarizationReaderControllerImpl;
import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.voicereader.VoiceReaderModel;
import com.yandex.voicereader.state.PlaybackListener;

import java.util.HashMap;

public final class ReaderStateListener implements PlaybackListener {

    // Selects the owner type: 0 reporter, 1 music coordinator, 2 live data, else summarization.
    public final int kind;

    /**
     * Cast to the type that kind selects in onStateChanged, and a mismatch fails with a class cast
     * exception.
     */
    public final Object owner;

    public ReaderStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.kind) {
            case 0:
                BroVoiceReaderReporter broVoiceReaderReporter = (BroVoiceReaderReporter) owner;
                // Any state other than 1 ends the timed span. Example: state 1 at 10000 ms, then
                // state 2 at 73500 ms, gives 63500 ms, which is reported as duration 63 in whole
                // seconds.
                if (state == 1) {
                    broVoiceReaderReporter.mStartTimeStamp = SystemClock.elapsedRealtime();
                } else if (broVoiceReaderReporter.mStartTimeStamp != -1) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - broVoiceReaderReporter.mStartTimeStamp;
                    // Reset before the report, so a second non-1 state in a row reports nothing.
                    broVoiceReaderReporter.mStartTimeStamp = -1;
                    // A negative span is discarded without a report.
                    if (elapsedRealtime >= 0) {
                        AbstractReporter reporter = ReportManager.getReporter("main");
                        TextUtils.isEmpty("alice reading duration");
                        long seconds = elapsedRealtime / 1000;
                        HashMap hashMap = new HashMap();
                        hashMap.put("duration", String.valueOf(seconds));
                        ReportBundle reportBundle = new ReportBundle();
                        reportBundle.mParams.putAll(hashMap);
                        reporter.logEvent("alice reading duration", reportBundle);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                MusicPlayersCoordinator musicPlayersCoordinator = (MusicPlayersCoordinator) owner;
                if (state == 1) {
                    musicPlayersCoordinator.musicPlayerObserver.isSupported();
                    Object obj = musicPlayersCoordinator.booksBridge.value;
                    // Caching is cancelled only when the books bridge value exists. Any state
                    // other than 1 does nothing in this branch.
                    if (obj != null) {
                        ((BooksLibBridge) obj).lib.getClass();
                        ((Yatagan$RootComponent) RootComponent$Companion.getInstance()).cacheBookVocalizer()
                                .cancel();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((SafeLiveData) owner).postValue(Boolean.valueOf(state == 1));
                return;
            default:
                SummarizationReaderControllerImpl summarizationReaderControllerImpl =
                        (SummarizationReaderControllerImpl) owner;
                VoiceReaderModel voiceReaderModel = ((BroVoiceReaderManagerWrapper) summarizationReaderControllerImpl.broVoiceReaderManagerWrapper.get()).mVoiceReaderModel;
                // The state value is ignored here. When no model is set, the empty uri is passed.
                summarizationReaderControllerImpl.updateState(
                        voiceReaderModel == null ? Uri.EMPTY : voiceReaderModel.metadata.url);
                return;
        }
    }
}
