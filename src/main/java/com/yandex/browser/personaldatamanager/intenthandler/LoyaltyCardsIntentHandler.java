/*
 * Holds one DoubleCheckProvider for loyalty-cards shortcut intents, set once by the constructor
 * and exposed as a public final field.
 */
package com.yandex.browser.personaldatamanager.intenthandler;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class LoyaltyCardsIntentHandler {
    public final DoubleCheckProvider mLoyaltyCardsShortcutIntentHandler;

    public LoyaltyCardsIntentHandler(
            DoubleCheckProvider loyaltyCardsShortcutIntentHandler)
    {
        mLoyaltyCardsShortcutIntentHandler = loyaltyCardsShortcutIntentHandler;
    }

}
