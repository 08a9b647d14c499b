/*
 * View model for binding a new card on the preselect screen. It exposes three LiveData streams the
 * UI observes (screenState, buttonState, webViewState) and keeps mutable card input details.
 * updateButtonState derives the button from cardInputState's ordinal, startPaymentAfterSelect and
 * externalButtonState. Nothing calls it automatically, so it has to run again after cardInputState
 * or externalButtonState changes for buttonState to catch up.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.CardPaymentSystem;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.model.data.PreselectButtonState;
import com.yandex.payment.sdk.model.data.ResultScreenClosing;
import com.yandex.payment.sdk.ui.CardInput;
import com.yandex.promopopup.PromoPopupView$init$adapter$1;
import com.yandex.yazeka.R;

import okhttp3.ConnectionPoolApp;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PreselectNewBindViewModel extends ViewModel {
    public final PaymentApi paymentApi;
    public final PaymentCallbacksHolder paymentCallbacksHolder;
    public final ConnectionPoolApp bindCardInputController;
    /**
     * When true, ordinals 2 and 3 show the pay title with amounts from externalButtonState instead
     * of the bind-card title.
     */
    public final boolean startPaymentAfterSelect;
    public final Handler handler;
    public final PromoPopupView$init$adapter$1 action;
    public final ResultScreenClosing resultScreenClosing;
    /**
     * Holds a ScreenState; continuePaying's failure callback posts an Error here.
     */
    public final MutableLiveData screenState;
    public final MutableLiveData buttonState;
    public final MutableLiveData webViewState;
    public PaymentMethod.Card previousMethod;
    /**
     * Null until assigned from outside. updateButtonState then sends no amounts, and at ordinal 3
     * it shows an enabled pay button.
     */
    public PreselectButtonState externalButtonState;
    public CardPaymentSystem cardPaymentSystem;
    public String maskedCardNumber;
    /**
     * Starts at CARD_NUMBER; only its ordinal is read, in updateButtonState.
     */
    public CardInput.State cardInputState;

    public PreselectNewBindViewModel(
            PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, ConnectionPoolApp bindCardInputController,
            boolean startPaymentAfterSelect, Handler handler, PromoPopupView$init$adapter$1 action,
            ResultScreenClosing resultScreenClosing
    ) {
        this.paymentApi = paymentApi;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
        this.bindCardInputController = bindCardInputController;
        this.startPaymentAfterSelect = startPaymentAfterSelect;
        this.handler = handler;
        this.action = action;
        this.resultScreenClosing = resultScreenClosing;
        this.screenState = new MutableLiveData();
        this.buttonState = new MutableLiveData();
        this.webViewState = new MutableLiveData();
        this.cardPaymentSystem = CardPaymentSystem.Unknown;
        this.cardInputState = CardInput.State.CARD_NUMBER;
    }

    /**
     * Maps the input state ordinal to a button. 0 gives disabled Next and 1 enabled Next. 2 gives
     * disabled bind or pay, and 3 gives enabled bind or pay, with pay gated by
     * externalButtonState.active. Any other ordinal calls bl0$$ExternalSyntheticLambda0.m and sets
     * nothing.
     */
    public final void updateButtonState() {
        int ordinal = this.cardInputState.ordinal();
        MutableLiveData buttonState = this.buttonState;
        if (ordinal == 0) {
            buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Disabled(R.string.paymentsdk_bind_card_next_button, null, null));
        } else if (ordinal == 1) {
            buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Enabled(R.string.paymentsdk_bind_card_next_button, null, null));
        } else {
            Double d = null;
            // Ordinal 2 always disables the button, but in pay mode it still carries the amounts.
            // For example, total 150.0 and subTotal null give Disabled(pay title, 150.0, null).
            if (ordinal == 2) {
                if (this.startPaymentAfterSelect) {
                    PreselectButtonState externalButtonState = this.externalButtonState;
                    // total is a primitive double boxed here, while subTotal is already a nullable
                    // Double. Both stay null when no external state is set.
                    Double total = externalButtonState != null ? Double.valueOf(externalButtonState.total) : null;
                    PreselectButtonState externalButtonState1 = this.externalButtonState;
                    if (externalButtonState1 != null) {
                        d = externalButtonState1.subTotal;
                    }
                    buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Disabled(R.string.paymentsdk_pay_title, total, d));
                    // Returning skips the bind-card Disabled value set just below.
                    return;
                }
                buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Disabled(R.string.paymentsdk_bind_card_button, null, null));
            } else if (ordinal != 3) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            } else if (this.startPaymentAfterSelect) {
                PreselectButtonState externalButtonState = this.externalButtonState;
                if (externalButtonState != null) {
                    Double subTotal = externalButtonState.subTotal;
                    boolean active = externalButtonState.active;
                    double total = externalButtonState.total;
                    // The pay button follows the external active flag. Active with total 99.5
                    // gives Enabled(pay title, 99.5, subTotal), and inactive gives the same values
                    // as Disabled.
                    if (active) {
                        buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Enabled(R.string.paymentsdk_pay_title, Double.valueOf(total), subTotal));
                    } else {
                        buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Disabled(R.string.paymentsdk_pay_title, Double.valueOf(total), subTotal));
                    }
                } else {
                    buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Enabled(R.string.paymentsdk_pay_title, null, null));
                }
            } else {
                // Bind mode at ordinal 3 is always enabled and shows no amounts.
                buttonState.setValue(new PreselectNewBindViewModel$ButtonState$Enabled(R.string.paymentsdk_bind_card_button, null, null));
            }
        }
    }
}
