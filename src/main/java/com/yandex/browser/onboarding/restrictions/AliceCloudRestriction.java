/*
 * A show restriction that is active while the Alice cloud view is shown. The controller is
 * optional. When it is absent, isActive returns false and no listener is added. When it is
 * present, a visibility listener built from this restriction is registered at construction.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.speech.alice.SpotterController$$ExternalSyntheticLambda9;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.yatagan.Optional;

public final class AliceCloudRestriction extends ShowRestriction {
    public final Optional visibilityController;

    public AliceCloudRestriction(Optional optional) {
        super("AliceCloudRestriction");
        this.visibilityController = optional;
        Object value = optional.value;
        if (value != null) {
            ((AliceCloudViewVisibilityController) value).addVisibilityListener(new SpotterController$$ExternalSyntheticLambda9(this, 1));
        }
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        // Reads the delegate's shown state on every call rather than caching it.
        return this.visibilityController.isPresent() && ((AliceCloudViewVisibilityController) this.visibilityController.get()).delegate.isShown();
    }
}
