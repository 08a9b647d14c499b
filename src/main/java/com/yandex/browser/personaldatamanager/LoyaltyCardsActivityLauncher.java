/*
 * Holds an activity and a bonus-cards navigation object in two final fields, both set once by the
 * constructor, and defines no other behavior.
 */
package com.yandex.browser.personaldatamanager;

import android.app.Activity;

import com.yandex.browser.bonuscards.BonusCardsNavigationImpl;

public final class LoyaltyCardsActivityLauncher {
    public final Activity mActivity;
    public final BonusCardsNavigationImpl mBonusCardsNavigate;

    public LoyaltyCardsActivityLauncher(Activity activity, BonusCardsNavigationImpl bonusCardsNavigate) {
        mActivity = activity;
        mBonusCardsNavigate = bonusCardsNavigate;
    }
}
