/*
 * Immutable result holder carrying the YPayWebMessageData params it was built with.
 */
package com.yandex.browser.lib.pay.stickybutton;

import com.yandex.pay.widgets.button.stickybutton.models.YPayWebMessageData;

public final class PayParamsResult$Success {
    public final YPayWebMessageData params;

    public PayParamsResult$Success(YPayWebMessageData params) {
        this.params = params;
    }
}
