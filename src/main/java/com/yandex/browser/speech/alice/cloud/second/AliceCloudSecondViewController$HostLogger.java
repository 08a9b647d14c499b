package com.yandex.browser.speech.alice.cloud.second;

import com.yandex.alice.ui.cloud2.AliceCloud2HostLogger;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The second cloud's host logger. Moved, bodies unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (logClosedBySwipe/logSilentModeChange,
 * created only by AliceCloudSecondViewController).
 */
public final class AliceCloudSecondViewController$HostLogger implements AliceCloud2HostLogger {
    public Object this$0;

    public AliceCloudSecondViewController$HostLogger(Object obj) {
        this.this$0 = obj;
    }

    @Override
    public final void logClosedBySwipe() {
        ((AliceCloudSecondViewController) this.this$0).aliceCloudLogger.logCloudModeEnded(4);
    }

    @Override
    public final void logSilentModeChange(String source, boolean enabled) {
        AliceCloudSecondViewController aliceCloudSecondViewController = (AliceCloudSecondViewController) this.this$0;
        Pair[] pairArr = new Pair[2];
        // The flag is sent as the string "true" or "false", not as a boolean.
        pairArr[0] = new Pair("enabled", String.valueOf(enabled));
        pairArr[1] = new Pair("source", source);
        aliceCloudSecondViewController.aliceCloudLogger.logStage("SILENT_MODE_CHANGED", MapsKt.mapOf(pairArr));
    }
}
