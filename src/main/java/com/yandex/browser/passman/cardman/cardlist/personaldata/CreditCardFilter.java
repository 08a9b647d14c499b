/*
 * Splits a list of credit cards into three disjoint groups. Corporate cards are those the shared
 * isCorpCard predicate accepts; the remaining cards are pay cards if PassmanUtils.isFromTrust
 * accepts them and local cards if it rejects them. Each method returns a new list in input order,
 * and an empty list for empty input.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import com.yandex.browser.lib.tab.model.TabModel$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.PassmanUtils;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public abstract class CreditCardFilter {
    /**
     * All three filters apply this predicate to every card; a card it accepts lands only in
     * corpCards.
     */
    public static final TabModel$$ExternalSyntheticLambda0 isCorpCard = new TabModel$$ExternalSyntheticLambda0(13);
    public static final ArrayList corpCards(List list) {
        ArrayList result = new ArrayList<>();
        for (Object card : list) {
            if ((Boolean) isCorpCard.invoke(card)) {
                result.add(card);
            }
        }
        return result;
    }

    // Non-corporate cards not saved in Pay.
    public static final ArrayList localCards(List list) {
        ArrayList result = new ArrayList<>();
        for (Object card : list) {
            PersonalDataManager.CreditCard creditCard = (PersonalDataManager.CreditCard) card;
            if (!(Boolean) isCorpCard.invoke(creditCard) && !PassmanUtils.isFromTrust(creditCard)) {
                result.add(card);
            }
        }
        return result;
    }

    // Non-corporate cards saved in Pay.
    public static final ArrayList payCards(List list) {
        ArrayList result = new ArrayList<>();
        for (Object card : list) {
            PersonalDataManager.CreditCard creditCard = (PersonalDataManager.CreditCard) card;
            if (!(Boolean) isCorpCard.invoke(creditCard) && PassmanUtils.isFromTrust(creditCard)) {
                result.add(card);
            }
        }
        return result;
    }
}
