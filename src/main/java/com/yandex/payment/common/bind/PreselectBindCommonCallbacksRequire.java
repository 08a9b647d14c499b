/*
 * Lets a host give callbacks to the preselect binding flow, continue paying with a token and
 * select callbacks, and push in an external button state.
 */
package com.yandex.payment.common.bind;

import com.yandex.payment.sdk.core.data.PaymentToken;
import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks;
import com.yandex.xplat.xflags.DoubleVertex;

public interface PreselectBindCommonCallbacksRequire {
    void setPreselectCallback(DKPreselectBindCallbacks preselectCallback);

    void continuePaying(PaymentToken token, SelectFragmentCallbacks selectCallbacks);

    void setExternalButtonState(DoubleVertex state);
}
