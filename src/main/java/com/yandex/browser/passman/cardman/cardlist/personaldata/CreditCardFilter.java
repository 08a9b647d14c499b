/*
 * Splits a list of autofill credit cards into corporate, local and pay groups. The shared
 * isCorpCard function decides corporate cards, and PassmanUtils.isFromTrust separates the rest
 * into pay (true) and local (false). The three conditions divide every card into exactly one
 * group. Each method builds a new list in input order.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import com.yandex.browser.lib.tab.model.TabModelFunction;
import com.yandex.browser.passman.PassmanUtils;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public abstract class CreditCardFilter {
    /**
     * Used as a predicate by all three filters; the result is cast to Boolean, so a null result
     * would throw when unboxed.
     */
    public static final TabModelFunction isCorpCard = new TabModelFunction(13);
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
            // The cast means any element that is not a CreditCard throws ClassCastException here,
            // unlike in corpCards.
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
