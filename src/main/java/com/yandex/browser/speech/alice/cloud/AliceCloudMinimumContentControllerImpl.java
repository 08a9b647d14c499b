/*
 * Decides whether a directive should shrink the cloud view to minimum content, and performs that
 * shrink through a lazily resolved CollapsingView.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.ui.cloud2.AliceCloudMinimumContentController;
import com.yandex.alice.ui.cloud2.div.CollapsingView;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Lazy;

public final class AliceCloudMinimumContentControllerImpl implements AliceCloudMinimumContentController {
    public final Lazy aliceCloudView;

    public AliceCloudMinimumContentControllerImpl(Lazy aliceCloudView) {
        this.aliceCloudView = aliceCloudView;
    }

    @Override
    public final boolean shouldCollapseToMinimumContent(VinsDirectiveKind directiveKind) {
        boolean shouldCollapse = false;
        // True only when the feature flag is on and the directive is SHOW_ALARMS or SHOW_TIMERS;
        // for example, SHOW_TIMERS with the flag off returns false.
        if (Features.STANDALONE_CLOUD.getMinimumContentOnNewScreen() && (directiveKind == VinsDirectiveKind.SHOW_ALARMS || directiveKind == VinsDirectiveKind.SHOW_TIMERS)) {
            shouldCollapse = true;
        }
        return shouldCollapse;
    }

    /**
     * The view is obtained from the Lazy only when collapsing is requested, and the cast requires
     * it to be a CollapsingView.
     */
    @Override
    public final void showMinimumContent() {
        ((CollapsingView) this.aliceCloudView.get()).showMinimumContent();
    }
}
