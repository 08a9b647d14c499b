/*
 * Holds the shown-tooltips storage, the executor register and the live data for tooltip triggers.
 */
package com.yandex.browser.divtooltips.internal;

import androidx.lifecycle.MutableLiveData;

public final class DivTooltipsDataControllerImpl {
    public final DivTooltipExecutorsRegister executors;
    public final MutableLiveData pendingTooltipLiveData;
    public final ShownDivTooltipsStorage storage;
    public final MutableLiveData triggerLiveData;

    public DivTooltipsDataControllerImpl(ShownDivTooltipsStorage shownDivTooltipsStorage, DivTooltipExecutorsRegister executors) {
        this.storage = shownDivTooltipsStorage;
        this.executors = executors;
        // One MutableLiveData backs both triggerLiveData and pendingTooltipLiveData, so a value
        // set through either field is seen through the other.
        MutableLiveData liveDataTrigger = new MutableLiveData();
        this.triggerLiveData = liveDataTrigger;
        this.pendingTooltipLiveData = liveDataTrigger;
    }
}
