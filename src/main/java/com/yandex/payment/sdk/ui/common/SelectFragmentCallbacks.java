package com.yandex.payment.sdk.ui.common;

import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;

/**
 * What the select screens call on their host: its shared view model, the end of a selection, the
 * callbacks a payment reports to, and a failed payment.
 */
public interface SelectFragmentCallbacks {
    BaseViewModelImpl activityViewModel();

    void onSelect(boolean selected);

    Result<Object, PaymentKitError> getPaymentCoordinatorCallbacks();

    void onPayFailure(PaymentKitError error);
}
