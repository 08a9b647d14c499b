/*
 * Single setter by which select-fragment callbacks reach the SBP flow.
 */
package com.yandex.payment.common.sbp;

import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks;

public interface SbpCommonCallbacksRequire {
    void setCallback(SelectFragmentCallbacks callbacks);
}
