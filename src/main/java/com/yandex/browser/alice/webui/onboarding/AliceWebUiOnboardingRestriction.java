/*
 * Restricts onboarding from showing while the Alice web UI is on screen. The visibility observable
 * is optional. When present, the constructor subscribes an observer bound to this restriction, and
 * isActive asks the observable on each call whether it is showing. When absent, no observer is
 * added and isActive always returns false.
 */
package com.yandex.browser.alice.webui.onboarding;

import com.yandex.browser.alice.webui.theme.AliceWebUiLoginVisibilityObserver;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.onboarding.ShowRestriction;
import com.yandex.yatagan.Optional;

public final class AliceWebUiOnboardingRestriction extends ShowRestriction {
    public final Optional visibilityObservable;

    public AliceWebUiOnboardingRestriction(Optional visibilityObservable) {
        super("AliceWebUiRestriction");
        this.visibilityObservable = visibilityObservable;

        AliceWebUiVisibilityObservable observable = (AliceWebUiVisibilityObservable) visibilityObservable.value;
        if (observable != null) {
            observable.addObserver(new AliceWebUiLoginVisibilityObserver(this, 3));
        }
    }

    @Override
    public final boolean isActive() {
        AliceWebUiVisibilityObservable observable = (AliceWebUiVisibilityObservable) visibilityObservable.value;
        return observable != null && observable.isShowing();
    }
}
