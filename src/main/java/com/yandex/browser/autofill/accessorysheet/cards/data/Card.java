/*
 * Immutable record of one card for the accessory sheet: an id, a title, a holder name, expiry
 * month and year kept as strings, three flags, and two provider objects, one for the number and
 * one for the logo. The constructor stores every argument as given with no checks, so null or
 * empty strings pass straight through to readers.
 */
package com.yandex.browser.autofill.accessorysheet.cards.data;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$numberProvider$1;

public final class Card {

    public final String guid;

    public final String title;

    public final CardsAccessorySheetViewModel$numberProvider$1 numberProvider;

    public final String name;

    /**
     * Month and year are plain strings, so their format is left to whoever builds the record and
     * to the two expiration flags below.
     */
    public final String month;

    public final String year;

    public final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 logoProvider;

    public final boolean isExpirationDateInSingleField;

    public final boolean isExpirationYearFull;

    public final boolean isLocal;

    public Card(String guid, String title, CardsAccessorySheetViewModel$numberProvider$1 numberProvider,
                String name, String month, String year,
                CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 logoProvider,
                boolean isExpirationDateInSingleField,
                boolean isExpirationYearFull,
                boolean isLocal) {
        this.guid = guid;
        this.title = title;
        this.numberProvider = numberProvider;
        this.name = name;
        this.month = month;
        this.year = year;
        this.logoProvider = logoProvider;
        this.isExpirationDateInSingleField = isExpirationDateInSingleField;
        this.isExpirationYearFull = isExpirationYearFull;
        this.isLocal = isLocal;
    }
}
