/*
 * Zero-argument callback tied to a header controller, whose action depends on type. Type 0 asks
 * the controller's delegate to close the tab with argument 1 and returns Unit. Any other type
 * returns a new header accessor, which is how the controller builds its lazy header.
 */
package com.yandex.browser.turboapps.wow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WowHeaderViewControllerAction implements Function0 {
    public final WowHeaderViewController controller;
    public final int type;

    public WowHeaderViewControllerAction(WowHeaderViewController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                controller.delegate.closeTab(1);
                return Unit.INSTANCE;
            default:
                return new WowHeaderViewController$Header(controller);
        }
    }
}
