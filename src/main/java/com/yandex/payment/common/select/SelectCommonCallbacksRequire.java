package com.yandex.payment.common.select;

import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks;

/**
 * Общая точка установки коллбеков для оплаты.
 */
public interface SelectCommonCallbacksRequire {
    /**
     * Takes SelectFragmentCallbacks, the same type the SBP setter uses.
     */
    void setCallback$1(SelectFragmentCallbacks callbacks);
}
