/*
 * Feeds the card tab of the accessory sheet. The constructor builds the card list once and then
 * registers an observer on the personal data manager, and onDispose removes that observer.
 * updateCards merges and deduplicates the stored cards, drops two card types, picks a display
 * title for each card, wraps each in a Card with its own number provider, and publishes the list
 * as a Loaded state through dataState. The add and edit actions log an event and open the card
 * editor through the shortcut handler.
 */
package com.yandex.browser.autofill.accessorysheet.cards.viewmodel;

import J.N;

import android.app.Application;
import android.util.Pair;

import androidx.core.os.BundleAppKt;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.accessorysheet.cards.data.Card;
import com.yandex.browser.autofill.accessorysheet.cards.data.Cards;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState$Idle;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState$Loaded;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardsDataObserver;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.common.util.Views;

public final class CardsAccessorySheetViewModel extends AccessorySheetViewModel {
    public final WebContents webContents;
    public final Application application;
    public final DisplayInfo displayInfo;
    public final PersonalDataManagerFacade personalDataManager;
    public final AutofillShortcutHandler autofillShortcutHandler;
    public final MapiClientImpl snackbarController;

    public final String type;

    public final MutableStateFlow _dataState;
    public final StateFlow dataState;
    public final CardsDataObserver observer;

    public CardsAccessorySheetViewModel(PassmanReportManager passmanReportManager,
            WebContents webContents, Application context, DisplayInfo displayInfo,
            PersonalDataManagerFacade personalDataManager,
            AutofillShortcutHandler autofillShortcutHandler,
            MapiClientImpl snackbarController) {
        super(passmanReportManager, webContents, context, autofillShortcutHandler);
        this.webContents = webContents;
        this.application = context;
        this.displayInfo = displayInfo;
        this.personalDataManager = personalDataManager;
        this.autofillShortcutHandler = autofillShortcutHandler;
        this.snackbarController = snackbarController;
        this.type = "card";
        // The state starts as Idle, and the constructor replaces it with Loaded before it returns.
        this._dataState = StateFlowKt.MutableStateFlow(AccessorySheetDataState$Idle.INSTANCE);
        this.dataState = FlowKt.asStateFlow(this._dataState);
        this.observer = new CardsDataObserver(this, 1);

        // Cards are loaded before the observer is added, so the state is already Loaded when the
        // first change notification can arrive.
        updateCards();
        personalDataManager.addObserver(this.observer);
    }

    public static final String _access$getFormattedNumber(CardsAccessorySheetViewModel viewModel,
            PersonalDataManager.CreditCard card) {
        // Uses the same formatting as the number provider applies to a card that has no unmasked
        // copy.
        return CachePolicy$EnumUnboxingLocalUtility.m("[ -]", card.mNumber, "");
    }

    @Override // com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
    public final StateFlow getDataState() {
        return this.dataState;
    }

    @Override // com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
    public final String getType() {
        return this.type;
    }

    @Override // com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
    public final void onAddItemClick() {
        String type = getType();
        // The add event is logged with no extra value, and a null guid is passed where edit passes
        // the card's guid.
        PassmanReportManager.logAccessorySheetEvent("my_data_add_data", type, null);
        ((AutofillShortcutHandlerImpl) this.autofillShortcutHandler).openCardEditor(null);
    }

    @Override // com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
    public final void onDispose() {
        // Removes the observer added in the constructor, so the manager stops notifying this view
        // model once it is disposed.
        this.personalDataManager.removeObserver(this.observer);
    }

    @Override // com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
    public final void onEditItemClick(Object item, boolean flag) {
        Card card = (Card) item;
        String type = getType();
        // The edit event is logged with false, and the editor then opens for this card's guid.
        PassmanReportManager.logAccessorySheetEvent("my_data_edit", type, Boolean.FALSE);
        String guid = card.guid;
        ((AutofillShortcutHandlerImpl) this.autofillShortcutHandler).openCardEditor(guid);
    }

    public final void updateCards() {
        final PopupWindowsTracker$$ExternalSyntheticLambda0 partitionPredicate =
                new PopupWindowsTracker$$ExternalSyntheticLambda0(9);
        // Splits the cards for settings into two lists with the given predicate, keeping the first
        // list ahead of the second.
        final Pair partition = BundleAppKt.partition((ArrayList) this.personalDataManager.getCreditCardsForSettings(),
                partitionPredicate);
        final List firstCards = (List) partition.first;
        final List secondCards = (List) partition.second;
        // Drops cards from the second part that equal a card of the first part.
        for (Object item : firstCards) {
            PersonalDataManager.CreditCard card = (PersonalDataManager.CreditCard) item;
            Iterator it = secondCards.iterator();
            int index = 0;
            while (true) {
                if (it.hasNext()) {
                    if (PersonalDataManagerFacade.checkCardsEquals((PersonalDataManager.CreditCard) it.next(), card)) {
                        break;
                    }
                    index++;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index != -1) {
                secondCards.remove(index);
            }
        }
        ArrayList allCards = new ArrayList(firstCards.size() + secondCards.size());
        allCards.addAll(firstCards);
        allCards.addAll(secondCards);
        // Field types are read from native code for the current web contents, and the two flags
        // given to every Card are derived from which of them appear.
        int[] fieldTypes = (int[]) N.Mhd8DySl(this.webContents);
        final boolean hasType56Or57 = ArraysKt.contains(fieldTypes, 56) || ArraysKt.contains(fieldTypes, 57);
        final boolean hasType55Or57 = ArraysKt.contains(fieldTypes, 55) || ArraysKt.contains(fieldTypes, 57);
        ArrayList shownCards = new ArrayList();
        Iterator cardIterator = allCards.iterator();
        while (cardIterator.hasNext()) {
            Object next = cardIterator.next();
            int cardType = ((PersonalDataManager.CreditCard) next).mType;
            // Cards of type 2 or 3 are left out of the sheet, and all other types are shown in
            // merged order.
            if (cardType != 2 && cardType != 3) {
                shownCards.add(next);
            }
        }
        ArrayList cardItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(shownCards, 10));
        for (Object item : shownCards) {
            final PersonalDataManager.CreditCard creditCard = (PersonalDataManager.CreditCard) item;
            String guid = creditCard.mGUID;
            String title = creditCard.mTitle;
            // The title falls back in three steps: the card's own title if not blank, then a title
            // native code derives from the type and number if not blank, then the generic fallback
            // string.
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                String numberTitle = (String) N.MgdWw1p7(creditCard.mType, creditCard.mNumber);
                if (StringsKt.isBlank(numberTitle)) {
                    numberTitle = null;
                }
                title = numberTitle == null ? this.application.getResources().getString(R.string.bro_autofill_card_fallback_title) : numberTitle;
            }
            // Each card gets its own number provider, so the native lookup for an unmasked copy
            // runs once per card on every rebuild.
            final CardsAccessorySheetViewModel$numberProvider$1 numberProvider = new CardsAccessorySheetViewModel$numberProvider$1(this, creditCard);
            final String name = creditCard.mName;
            final String month = creditCard.mMonth;
            final String year = creditCard.mYear;
            // Each Card also receives an instance of the callback class built with selector 0, the
            // credit card and this view model, plus the two field flags and whether the card is
            // local.
            cardItems.add(new Card(guid, title, numberProvider, name, month, year,
                    new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(0, creditCard, this),
                    hasType56Or57, hasType55Or57, creditCard.mIsLocal));
        }
        AccessorySheetDataState$Loaded accessorySheetDataState$Loaded = new AccessorySheetDataState$Loaded(
                new Cards(Views.toImmutableList(cardItems)));
        // Publishing a new Loaded value replaces the whole list, so every rebuild hands collectors
        // a fresh immutable list.
        this._dataState.setValue(accessorySheetDataState$Loaded);
    }
}
