/*
 * Stores the main activity and the bonus-cards navigation object passed to its constructor and has
 * no other behaviour.
 */
package com.yandex.browser.bonuscards;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class BonusCardsIntentHandler {

    public final Activity activity;

    public final BonusCardsNavigationImpl bonusCardsNavigate;

    /**
     * The main activity is kept only through the plain Activity type.
     */
    public BonusCardsIntentHandler(YandexBrowserMainActivity activity,
                                   BonusCardsNavigationImpl bonusCardsNavigate) {
        this.activity = activity;
        this.bonusCardsNavigate = bonusCardsNavigate;
    }
}
