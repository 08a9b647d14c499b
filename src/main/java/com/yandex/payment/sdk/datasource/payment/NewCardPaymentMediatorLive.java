/*
 * Drives payment with a newly entered card on top of the card-input mediator. process() switches
 * the screen to loading, hides the action button, then asks the payment processing object to pay,
 * passing a MetricsStateManager built from this mediator. updateButtonState keeps the action
 * button disabled while the card number or details are being entered if no e-mail is known and
 * e-mail is not skipped, and otherwise defers to the parent. Three MutableLiveData holders are
 * kept for screen, button and web-view state.
 */
package com.yandex.payment.sdk.datasource.payment;

import androidx.lifecycle.MutableLiveData;

import com.yandex.payment.sdk.datasource.bind.CardInputMediator;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State$Disabled;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State$Gone;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen$State$Loading;
import com.yandex.payment.sdk.datasource.payment.interfaces.PaymentProcessing;
import com.yandex.payment.sdk.ui.CardInput;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.quark.utils.jni.IoCleaner$$ExternalSyntheticLambda0;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

public final class NewCardPaymentMediatorLive extends CardInputMediator {

    public IoCleaner$$ExternalSyntheticLambda0 buttonClickListener;
    public PaymentProcessing processing;
    /**
     * When true, the e-mail check in updateButtonState is bypassed entirely.
     */
    public boolean skipEmail;
    /**
     * A null value, with skipEmail false, keeps the button disabled during card number and details
     * entry.
     */
    public String userEmail;
    public final MutableLiveData screenState = new MutableLiveData();
    public final MutableLiveData buttonState = new MutableLiveData();
    public final MutableLiveData webViewState = new MutableLiveData();

    public NewCardPaymentMediatorLive(ExtendedEventReporter extendedEventReporter) {
        super(extendedEventReporter);
    }

    /**
     * The screen and button are updated before pay is requested. Each step is skipped when its
     * reference is null, so calling this before the screen, button or processing is set leaves
     * that part untouched.
     */
    public final void process() {
        CardScreen screen = this.screen;
        if (screen != null) {
            screen.setState(CardScreen$State$Loading.INSTANCE);
        }
        CardActionButton bindButton = this.bindButton;
        if (bindButton != null) {
            bindButton.setState(CardActionButton$State$Gone.INSTANCE);
        }
        PaymentProcessing paymentProcessing = this.processing;
        if (paymentProcessing != null) {
            paymentProcessing.pay(new MetricsStateManager(this, 9));
        }
    }

    /**
     * Example: with skipEmail false and userEmail null, CARD_NUMBER gives Disabled(1) and
     * CARD_DETAILS_VALID gives Disabled(2). Any other state, or a known e-mail, falls through to
     * the parent.
     */
    public final CardActionButton$State updateButtonState(CardInput.State state) {
        boolean skipEmail = this.skipEmail;
        // Without an e-mail the button stays disabled while the card is being entered
        if (!skipEmail && this.userEmail == null) {
            CardInput.State cardNumber = CardInput.State.CARD_NUMBER;
            if (state == cardNumber || state == CardInput.State.CARD_NUMBER_VALID) {
                return new CardActionButton$State$Disabled(1);
            }
        }
        // Same guard as above; the reason codes 1 and 2 tell the number stage from the details
        // stage.
        if (!skipEmail && this.userEmail == null) {
            CardInput.State cardDetails = CardInput.State.CARD_DETAILS;
            if (state == cardDetails || state == CardInput.State.CARD_DETAILS_VALID) {
                return new CardActionButton$State$Disabled(2);
            }
        }
        return super.updateButtonState(state);
    }
}
