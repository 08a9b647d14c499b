/*
 * Supplies the number of one credit card as a read-only StateFlow. On construction it asks native
 * code, through the view model's web contents, for a cached unmasked copy of the card and seeds
 * the state from that copy's number, or from the card's own number if there is none. unmask either
 * returns the current value straight away or first goes through the native unmask call, passing
 * this provider, the view model and the caller's callback to the completion lambda.
 */
package com.yandex.browser.autofill.accessorysheet.cards.viewmodel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import J.N;

import com.yandex.browser.tabs.TabThumbnailController$$ExternalSyntheticLambda0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.content_public.browser.WebContents;

public final class CardsAccessorySheetViewModel$numberProvider$1 {
    public final MutableStateFlow _numberState;
    public final PersonalDataManager.CreditCard $this_numberProvider;
    /**
     * Holds the unmasked copy found at construction, and stays null when native code has none.
     * While it is null, unmask treats a non-local card as still masked.
     */
    public PersonalDataManager.CreditCard unmaskedCachedCard;
    public final StateFlow numberState;
    public final CardsAccessorySheetViewModel this$0;

    public CardsAccessorySheetViewModel$numberProvider$1(CardsAccessorySheetViewModel viewModel, PersonalDataManager.CreditCard creditCard) {
        this.this$0 = viewModel;
        this.$this_numberProvider = creditCard;
        WebContents webContents = viewModel.webContents;
        PersonalDataManager.CreditCard unmaskedCard = (PersonalDataManager.CreditCard) N.M8n2IeBg(webContents, creditCard);
        this.unmaskedCachedCard = unmaskedCard;
        MutableStateFlow numberStateFlow = StateFlowKt.MutableStateFlow(unmaskedCard != null ? CachePolicy$EnumUnboxingLocalUtility.m("[ -]", unmaskedCard.mNumber, "") : CachePolicy$EnumUnboxingLocalUtility.m("[ -]", creditCard.mNumber, ""));
        this._numberState = numberStateFlow;
        // Callers get a read-only view, while _numberState stays the only way to change the value.
        this.numberState = FlowKt.asStateFlow(numberStateFlow);
    }

    // Non-local cards without a cached unmasked copy are unmasked through native code first.
    public final void unmask(Function1 function1) {
        PersonalDataManager.CreditCard creditCard = this.$this_numberProvider;
        if (!creditCard.mIsLocal && this.unmaskedCachedCard == null) {
            N.MlH$3Oa_(this.this$0.webContents, creditCard, new TabThumbnailController$$ExternalSyntheticLambda0(this, this.this$0, function1, 2));
        } else {
            // Local cards, and cards with a cached unmasked copy, hand the current state value to
            // the callback synchronously without a native call.
            function1.invoke(this.numberState.getValue());
        }
    }
}
