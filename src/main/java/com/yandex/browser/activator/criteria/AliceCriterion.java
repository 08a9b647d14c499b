/*
 * Checks one of two conditions on an untyped target, chosen by classId. With 0 the criterion holds
 * while the voice-state dispatcher is opened. With any other id it holds when the zero-tabs
 * controller counts no tabs.
 */
package com.yandex.browser.activator.criteria;

import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.utils.Criterion;
import com.yandex.browser.zerotab.BrowserZeroTabsController;

public final class AliceCriterion implements Criterion {
    public final int classId;
    public final Object mAliceActivityOrVoiceStateDispatcher;

    public AliceCriterion(Object target, int classId) {
        this.classId = classId;
        this.mAliceActivityOrVoiceStateDispatcher = target;
    }

    @Override // com.yandex.browser.base.utils.Criterion
    public final boolean isSatisfied() {
        // The target must match classId, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return ((AliceActivityOrVoiceStateDispatcher) this.mAliceActivityOrVoiceStateDispatcher).mOpened;
            default:
                return ((BrowserZeroTabsController) this.mAliceActivityOrVoiceStateDispatcher).mTabCountProvider.getTabCount() == 0;
        }
    }
}
