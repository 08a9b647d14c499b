/*
 * Holds a reference to a CommonMenuExpandedHeight so that it can be added as an observer of the
 * sliding menu content controller.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

public final class CommonMenuExpandedHeight$$ExternalSyntheticLambda1 {
    public final CommonMenuExpandedHeight expandedHeight;

    public CommonMenuExpandedHeight$$ExternalSyntheticLambda1(CommonMenuExpandedHeight expandedHeight) {
        this.expandedHeight = expandedHeight;
    }
}
