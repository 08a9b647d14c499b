/*
 * Lists the speech-kit flags. ALL holds four of them: two long timeouts that default to 0 and two
 * phrase-spotter switches that default to false.
 */
package com.yandex.alice.experiments;

import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.LongFlag;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SpeechKitFlags {
    public static final BooleanFlag PHRASE_SPOTTER_LOGGING_ENABLED = new BooleanFlag("phraseSpotterLoggingEnabled", Boolean.FALSE);
    /**
     * Only PHRASE_SPOTTER_LOGGING_ENABLED is kept in a field. The other three are built inline and
     * reachable only through ALL.
     */
    public static final List ALL = CollectionsKt.listOf(

            //global recognizer params
            new LongFlag("connectionTimeoutMs", 0L),
            new LongFlag("socketConnectionTimeoutMs", 0L),

            //phrase spotter
            PHRASE_SPOTTER_LOGGING_ENABLED,
            new BooleanFlag("phraseSpotterOnlineValidation", Boolean.FALSE)
    );
}
