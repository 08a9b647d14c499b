/*
 * Turns a Kotlin one-argument function call into one of two actions on a
 * FlexNtpSecondaryScreensRestriction, chosen by classId. Id 0 converts a summarization state into
 * the restriction's shown flag, and any other id asks the restriction to notify its observers.
 */
package com.yandex.browser.onboarding.restrictions;

import androidx.lifecycle.MediatorLiveData;

import com.yandex.browser.summarization.data.model.SummarizationStateModel;

import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSummarizationShownRestrictionCallback implements Function1 {
    public final int classId;
    public final FlexNtpSecondaryScreensRestriction restriction;

    public VideoSummarizationShownRestrictionCallback(FlexNtpSecondaryScreensRestriction flexNtpSecondaryScreensRestriction, int classId) {
        this.classId = classId;
        this.restriction = flexNtpSecondaryScreensRestriction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                SummarizationStateModel.State newState = (SummarizationStateModel.State) value;
                ((MediatorLiveData) this.restriction.shownState).setValue(newState.isShown() && newState.getDataType() == SummarizationStateModel.DataType.VIDEO);
                return Unit.INSTANCE;
            default:
                Boolean changed = (Boolean) value;
                this.restriction.notifyObservers();
                return Unit.INSTANCE;
        }
    }
}
