package ru.yandex.searchplugin.navigation.suggest;

import android.os.SystemClock;

import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.browser.lib.histograms.scenarios.KeyboardShownFromDashboard;
import com.yandex.browser.lib.histograms.scenarios.LoadPageInNewTab;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.iot.qr.core.QrDataKt;

import java.util.concurrent.TimeUnit;

/**
 * The suggest view's keyboard callbacks: record the keyboard histograms and tell the suggest view
 * when the keyboard shows or hides. Moved out of ru.yandex.video.player.provider.DrmTypeProvider
 * (its Object constructor with onKeyboardShown/onKeyboardHidden, created only by
 * SuggestViewInflateListener), bodies unchanged; statefulProvider holds the SuggestViewControllerBase.
 */
public final class SuggestViewInflateListener$KeyboardCallbacks {
    public final Object statefulProvider;

    public SuggestViewInflateListener$KeyboardCallbacks(Object obj) {
        this.statefulProvider = obj;
    }

    public void onKeyboardHidden() {
        LoadPageInNewTab loadPageInNewTab = ((SuggestViewControllerBase) this.statefulProvider).mHistogramsOmniboxObserver.abroHistograms.loadPageInNewTab;
        ExpectingStage expectingKeyboardHidden = loadPageInNewTab.mExpectingKeyboardHidden;
        if (expectingKeyboardHidden.expecting) {
            QrDataKt.record(loadPageInNewTab.mRecordHistogramProxy, "ABRO.LoadPageInNewTab.QueryEnteredToKeyboardHidden", SystemClock.uptimeMillis() - loadPageInNewTab.mQueryEnteredTimestampMillis, expectingKeyboardHidden.source);
            expectingKeyboardHidden.reset();
        }
        ((SuggestView) ((SuggestViewControllerBase) this.statefulProvider).mSuggestViewWrapper.getView()).getSuggestSdkView().onKeyboardVisibilityChanged(false);
    }

    public void onKeyboardShown() {
        AbroHistograms abroHistograms = ((SuggestViewControllerBase) this.statefulProvider).mHistogramsOmniboxObserver.abroHistograms;
        KeyboardShownFromDashboard keyboardShownFromDashboard = abroHistograms.keyboardShownFromDashboard;
        RecordHistogramProxyImpl recordHistogramProxyImpl = keyboardShownFromDashboard.mRecordHistogramProxy;
        ExpectingStage expectingKeyboardShown = keyboardShownFromDashboard.mExpectingKeyboardShown;
        boolean expecting = expectingKeyboardShown.expecting;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (expecting) {
            boolean unknownActivation;
            String suffix;
            if (!keyboardShownFromDashboard.mOneActivationCompleted) {
                boolean coldActivation = keyboardShownFromDashboard.mIsColdActivation;
                unknownActivation = !coldActivation;
                suffix = coldActivation ? ".Cold" : ".Unknown";
                keyboardShownFromDashboard.mIsColdActivation = false;
                keyboardShownFromDashboard.mOneActivationCompleted = true;
            } else {
                suffix = ".Warm";
                unknownActivation = false;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsed = uptimeMillis - keyboardShownFromDashboard.mOmniboxTapTimestampMillis;
            QrDataKt.record(recordHistogramProxyImpl, "ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown", elapsed, unknownActivation ? 0 : expectingKeyboardShown.source);
            recordHistogramProxyImpl.recordTimesHistogram("ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown".concat(suffix), elapsed, timeUnit);
            expectingKeyboardShown.reset();
            keyboardShownFromDashboard.mTraceWriter.writeAsyncTraceEvent(keyboardShownFromDashboard.mOmniboxTapTimestampMillis, uptimeMillis, "ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown");
        }
        LoadingCallback keyboardFromPage = abroHistograms.keyboardFromPage;
        if (!keyboardFromPage.runMainSync) {
            return;
        }
        ((RecordHistogramProxyImpl) keyboardFromPage.owner).recordTimesHistogram("ABRO.KeyboardFromPage.OmniboxTapToKeyboardShown", SystemClock.uptimeMillis() - keyboardFromPage.startTime, timeUnit);
        keyboardFromPage.runMainSync = false;
    }
}
