/*
 * Declares the select screen's view model contract. init takes the payment, the mediator, the
 * chosen method, new-card data, four flags and two strings. The UI then observes the declared
 * flows and a channel for screen state, rendering, events, payments, extra attempts, top-up
 * syncing and device challenges. The remaining methods are commands: choosing a method by index,
 * paying, supplying device-challenge results and reporting taps.
 */
package com.yandex.payment.divkit.select;

import com.yandex.payment.common.select.UserInput;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.PaymentKitError;
import com.yandex.payment.sdk.core.data.PaymentMethod;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.payment.sdk.datasource.payment.SelectMethodMediator;
import com.yandex.xplat.payment.sdk.NewCard;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;

public interface DKSelectViewModelApi {

    void choosePaymentMethod(int index);

    MutableSharedFlow getAdditionalAttemptFlow();

    BufferedChannel getChallengeChannel();

    SharedFlow getDivRenderingFlow();

    SharedFlow getEventsSharedFlow();

    MutableSharedFlow getPaymentFlow();

    StateFlow getScreenStateFlow();

    /**
     * Declared to throw JSONException, so callers must handle it when building signature bytes
     * from a challenge.
     */
    byte[] getSignatureData(IncomingChallengeEvent.ShowDeviceChallenge challenge) throws JSONException;

    StateFlow getSyncingPlusCardTopUpFlow();

    void init(PaymentApi.Payment payment, SelectMethodMediator selectMethodMediator, PaymentMethod paymentMethod, String firstText, NewCard newCard, Result<Object, PaymentKitError> coordinatorCallbacks, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String lastText);

    void observeBankEvents();

    void observePaymentMethods();

    /**
     * Seen from Java, this is a Kotlin suspend function. The caller passes a Continuation, and the
     * Object result is either the value or the coroutine suspension marker.
     */
    Object onPayClick(UserInput userInput, Continuation continuation);

    void proceedPayment(UserInput userInput);

    void reportBindCardTapped();

    void reportOpenButtonTapped();

    void reportTopUpButtonTapped();

    void supplyDeviceChallengeResult(String firstValue, String secondValue, boolean flag);
}
