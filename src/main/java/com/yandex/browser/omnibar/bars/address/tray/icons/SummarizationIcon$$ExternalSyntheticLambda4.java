/*
 * Adapts a SummarizationIcon to a one-argument function whose behaviour is picked by the index
 * given at construction. Index 0 takes a summarization state and pairs it with the icon's current
 * availability. Index 1 takes an availability flag and pairs it with the state model's current
 * value. Any other index copies a readiness flag into the icon's readiness holder, and each branch
 * returns Unit.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.summarization.data.model.SummarizationStateModel;

import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SummarizationIcon$$ExternalSyntheticLambda4 implements Function1 {
    public final int $r8$classId;
    public final SummarizationIcon f$0;

    public /* synthetic */ SummarizationIcon$$ExternalSyntheticLambda4(SummarizationIcon summarizationIcon, int index) {
        this.$r8$classId = index;
        this.f$0 = summarizationIcon;
    }

    @Override
    public final Object invoke(Object obj) {
        SummarizationStateModel.State state;
        boolean isAvailable;
        SummarizationIcon icon;
        switch (this.$r8$classId) {
            case 0:
                state = (SummarizationStateModel.State) obj;
                icon = this.f$0;
                // Both update branches fetch the other half from the icon at call time rather than
                // keeping it, so updateState gets the newest state and availability together.
                isAvailable = SummarizationArticleAvailability.isAvailable(icon.summarizationAvailability);
                icon.updateState(state, isAvailable);
                return Unit.INSTANCE;
            case 1:
                isAvailable = ((Boolean) obj).booleanValue();
                icon = this.f$0;
                state = (SummarizationStateModel.State) icon.stateModel.getLiveData().getValue();
                icon.updateState(state, isAvailable);
                return Unit.INSTANCE;
            default:
                Boolean isReady = (Boolean) obj;
                this.f$0.readiness.setValue(isReady);
                return Unit.INSTANCE;
        }
    }
}
