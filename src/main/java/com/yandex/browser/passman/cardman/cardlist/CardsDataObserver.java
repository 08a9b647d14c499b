/*
 * Routes each personal data change to the one owner it was built for, chosen by classId, so a
 * single observer type serves the accessory sheet, the cards stack and the settings card list.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade$Observer;
import com.yandex.browser.passman.cardman.cardlist.personaldata.CardsStackViewController;
import com.yandex.browser.passman.cardman.cardlist.settings.CardsListViewController;

import java.util.ArrayList;

/**
 * Shows the cards again whenever personal data changes. classId 1 means a
 * CardsAccessorySheetViewModel, 2 a CardsStackViewController and any other id a
 * CardsListViewController; an owner of another type fails the cast.
 */
public final class CardsDataObserver implements PersonalDataManagerFacade$Observer {
    public final Object owner;
    public final int classId;

    public CardsDataObserver(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public final void onPersonalDataChanged() {
        // Ids other than 1 and 2, including 0, fall to the settings list branch.
        switch (classId) {
            case 1:
                ((CardsAccessorySheetViewModel) owner).updateCards();
                return;
            case 2: {
                CardsStackViewController controller = (CardsStackViewController) owner;
                // Cards are re-read from the controller's own personal data manager; the cast to
                // ArrayList fails if that call returns another list type.
                controller.setCards((ArrayList) controller.mPersonalDataManager.getCreditCardsForSettings());
                return;
            }
            default: {
                CardsListViewController controller = (CardsListViewController) owner;
                controller.setCards((ArrayList) controller.mPersonalDataManager.getCreditCardsForSettings());
            }
        }
    }
}
