/*
 * Declares the share feature's three experiment flags with their fallback values and collects them
 * in ALL.
 */
package com.yandex.quasar.share;

import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.alicekit.core.experiments.StringFlag;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class QuasarShareFlags {
    public static final List ALL;
    public static final StringFlag ADVERTISEMENT_URL = new StringFlag("quasarShareAdvertisementUrl", "https://vendor.example/alice/station");
    /**
     * The enabling flag is created with Boolean.FALSE where the string flags are given fallback
     * URLs.
     */
    public static final BooleanFlag ENABLED = new BooleanFlag("quasarShareEnabled", Boolean.FALSE);
    public static final StringFlag PUSH_URL = new StringFlag("quasarSharePushUrl", "https://push.vendor.example/uni_push");

    static {
        // Static fields are initialized in textual order, so all three flags exist before this
        // block. ALL lists them as enabled, push URL, advertisement URL.
        List flags = CollectionsKt.listOf(new ExperimentFlag[]{ENABLED, PUSH_URL, ADVERTISEMENT_URL});
        ALL = flags;
    }
}
