/*
 * Bundles the directive performer, dialog logger and stub-animation flag for the suggest list,
 * together with an insertion-ordered set.
 */
package com.yandex.alice.ui.cloud2.content.suggests;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.vins.VinsDirectivePerformer;

import java.util.LinkedHashSet;

public final class SuggestsAdapterDelegate {
    public final LinkedHashSet wasSetItems;

    public static final Integer[] STUB_WIDTHS_DP = { 104, 94, 114, 104 };

    public final VinsDirectivePerformer vinsDirectivePerformer;
    public final AliceDialogLogger logger;
    public final boolean disableStubsAnimation;

    public SuggestsAdapterDelegate(VinsDirectivePerformer vinsDirectivePerformer, AliceDialogLogger logger, boolean disableStubsAnimation) {
        this.vinsDirectivePerformer = vinsDirectivePerformer;
        this.logger = logger;
        this.disableStubsAnimation = disableStubsAnimation;
        // Each new delegate starts with an empty set, so nothing recorded in it carries over to a
        // later delegate.
        this.wasSetItems = new LinkedHashSet();
    }

}
