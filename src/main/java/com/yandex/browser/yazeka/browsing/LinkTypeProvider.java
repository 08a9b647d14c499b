package com.yandex.browser.yazeka.browsing;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class LinkTypeProvider {
    /**
     * Starts as EXTERNAL until something sets another value.
     */
    public final StateFlowImpl linkTypeFlow = FlowKt.MutableStateFlow(LinkType.EXTERNAL);

    public final LinkType getLinkType() {
        return (LinkType) this.linkTypeFlow.getValue();
    }
}
