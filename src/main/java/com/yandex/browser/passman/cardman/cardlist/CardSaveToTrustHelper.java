/*
 * State holder observable through StateObservable. It carries the facade together with
 * saving-progress, saving-error and last-GUID fields, none of which this class sets.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;

public final class CardSaveToTrustHelper extends StateObservable {
    public final PersonalDataManagerFacade personalDataManagerFacade;
    public boolean hasSavingError;
    public boolean isSavingInProgress;
    public String lastGuid;

    public CardSaveToTrustHelper(PersonalDataManagerFacade personalDataManagerFacade) {
        this.personalDataManagerFacade = personalDataManagerFacade;
    }
}
