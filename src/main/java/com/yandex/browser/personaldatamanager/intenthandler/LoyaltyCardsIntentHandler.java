/*
 * Keeps the shortcut intent handler passed to its constructor in one final field and declares no
 * methods beyond the constructor.
 */
package com.yandex.browser.personaldatamanager.intenthandler;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class LoyaltyCardsIntentHandler {
    public final Yatagan$FeedSdkComponent$DoubleCheck mLoyaltyCardsShortcutIntentHandler;

    public LoyaltyCardsIntentHandler(
            Yatagan$FeedSdkComponent$DoubleCheck loyaltyCardsShortcutIntentHandler)
    {
        mLoyaltyCardsShortcutIntentHandler = loyaltyCardsShortcutIntentHandler;
    }

}
