/*
 * Result callback for the payment request made when continuing to pay. A failure is published to
 * the view model's screenState as an Error flagged as paying. A success pays the returned payment
 * with a new card, passing a callback object built around the same view model.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.core.impl.PaymentProcessing;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.quark.files.QuarkDirsImpl;

public final class PreselectNewBindViewModel$continuePaying$1 implements Result {
    /**
     * The view model whose screenState receives failures and which is handed to the object passed
     * as pay's callback.
     */
    public final PreselectNewBindViewModel viewModel;

    public PreselectNewBindViewModel$continuePaying$1(PreselectNewBindViewModel preselectNewBindViewModel) {
        this.viewModel = preselectNewBindViewModel;
    }

    @Override
    public final void onFailure(Object obj) {
        // The cast fails with ClassCastException unless the failure value is a PaymentKitError.
        this.viewModel.screenState.setValue(new PreselectNewBindViewModel$ScreenState$Error(true, (PaymentKitError) obj));
    }

    /**
     * The casts assume the result is a PaymentApi.Payment implemented by PaymentProcessing. The
     * second argument to pay is null.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((PaymentProcessing) ((PaymentApi.Payment) obj)).pay(PaymentMethod.NewCard.INSTANCE, null, new QuarkDirsImpl(this.viewModel, 27));
    }
}
