/*
 * Holds the current LinkType in a state flow that starts at EXTERNAL; getLinkType reads its
 * present value, and anyone with the public flow can change it.
 */
package com.yandex.browser.yazeka.browsing;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class LinkTypeProvider {
    public final MutableStateFlow linkTypeFlow = StateFlowKt.MutableStateFlow(LinkType.EXTERNAL);

    public final LinkType getLinkType() {
        // The flow is untyped, so its value is cast back to LinkType on each read.
        return (LinkType) this.linkTypeFlow.getValue();
    }
}
