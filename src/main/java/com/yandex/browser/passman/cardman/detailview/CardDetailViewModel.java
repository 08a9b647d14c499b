/*
 * Preference entry for one credit card that opens CardDetailViewFragment and builds its title from
 * the card it holds. The card and the standalone edit flag are set from outside after
 * construction, and the personal data manager stays a Lazy that the constructor does not resolve.
 */
package com.yandex.browser.passman.cardman.detailview;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.passman.cardman.cardlist.CardsStringsProvider;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.preferences.fragments.CardDetailViewFragment;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardDetailViewModel extends Preference {
    public PersonalDataManager.CreditCard mCreditCard;
    public boolean mIsStandaloneEditMode;
    public final Lazy mPersonalDataManager;

    public CardDetailViewModel(CardmanCardsListActivity cardsListActivity,
                               Lazy personalDataManagerFactory) {
        super(cardsListActivity);
        this.mPersonalDataManager = personalDataManagerFactory;
    }

    @Override
    public final Class getFragment() {
        return CardDetailViewFragment.class;
    }

    @Override
    public final CharSequence getTitle() {
        // Title order: the bank name if it has one, then the add-new-card title for a card whose
        // GUID is empty, else the card list title. For example, a saved card with GUID set and no
        // bank name gets the card list title.
        PersonalDataManager.CreditCard card = this.mCreditCard;
        Context context = this.mAppContext;
        if (card != null) {
            String name = card.mBankName;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
            // An empty GUID marks a card that has not been stored yet, so the screen is titled as
            // adding a new card.
            if (TextUtils.isEmpty(this.mCreditCard.mGUID)) {
                return context.getString(R.string.bro_cards_list_add_new_card_title);
            }
        }
        return context.getString(CardsStringsProvider.getCardListTitle());
    }
}
