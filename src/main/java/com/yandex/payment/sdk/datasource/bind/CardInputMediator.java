/*
 * Drives a card entry form. connectUi attaches a CardInput, an action button, a web view and a
 * screen, and registers handlers built around this mediator on the input and the button.
 * updateButtonState turns a CardInput.State into an enabled or disabled button state.
 * setFailureState hides the web view and shows an error on the screen, and subclasses supply
 * process(). The view fields stay null until connectUi runs.
 */
package com.yandex.payment.sdk.datasource.bind;

import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State$Disabled;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton$State$Enabled;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen$State$Error;
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen$State$Idle;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$Hidden;
import com.yandex.payment.sdk.ui.CardInput;
import com.yandex.payment.sdk.ui.newbind.NewBindViewModelCallbacks;
import com.yandex.quark.utils.jni.IoCleaner$$ExternalSyntheticLambda0;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class CardInputMediator {
    public CardInput.State cardInputState;
    public WebView3ds web3dsView;
    public CardActionButton bindButton;
    public CardScreen screen;
    public final ExtendedEventReporter eventReporter;
    public CardInput cardInput;
    /**
     * Created in the constructor with this mediator, so it exists before connectUi is called.
     */
    public final NewBindViewModelCallbacks paymentCallbacks;

    public CardInputMediator(ExtendedEventReporter eventReporter) {
        this.eventReporter = eventReporter;
        this.paymentCallbacks = new NewBindViewModelCallbacks(this, 3);
        this.cardInputState = CardInput.State.CARD_NUMBER;
    }

    /**
     * Must run before the views can react, because it is what stores each view and gives it its
     * initial state.
     */
    public final void connectUi(CardInput cardInput, CardActionButton bindButton, WebView3ds web3dsView, CardScreen screen) {
        this.cardInput = cardInput;
        this.cardInput.setOnStateChangeListener(new CardInputMediator$StateChangeListener(this));

        // The button starts disabled, the same state updateButtonState gives for ordinal 0.
        bindButton.setState(new CardActionButton$State$Disabled(1));
        bindButton.setOnClick(new IoCleaner$$ExternalSyntheticLambda0(this, 16));

        this.bindButton = bindButton;
        this.web3dsView = web3dsView;
        // The screen begins idle, and setFailureState later swaps in an error state.
        screen.setState(CardScreen$State$Idle.INSTANCE);
        this.screen = screen;
    }

    public abstract void process();

    /**
     * Either view may still be null if connectUi has not run; each missing view is skipped, so
     * this can be called at any time.
     */
    public final void setFailureState(PaymentKitError error) {
        if (this.web3dsView != null) {
            this.web3dsView.setState(WebView3ds$State$Hidden.INSTANCE);
        }

        if (this.screen != null) {
            this.screen.setState(new CardScreen$State$Error(error));
        }
    }

    /**
     * The mapping depends on constant order, e.g. ordinal 3 gives Enabled(2). Reordering
     * CardInput.State changes the result.
     */
    public CardActionButton$State updateButtonState(CardInput.State state) {
        // Button state per card input state, by declaration order
        switch (state.ordinal()) {
            case 0:
                return new CardActionButton$State$Disabled(1);
            case 1:
                return new CardActionButton$State$Enabled(1);
            case 2:
                return new CardActionButton$State$Disabled(2);
            case 3:
                return new CardActionButton$State$Enabled(2);
        }
        // Ordinals above 3 reach this call, and the method then returns null.
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }

}
