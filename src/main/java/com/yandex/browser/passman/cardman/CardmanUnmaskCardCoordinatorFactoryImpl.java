/*
 * Stores an activity, a Provider of PersonalDataManager, an optional CVC unmask dialog controller
 * and the activity callback dispatcher unchanged, with no behaviour beyond holding them.
 */
package com.yandex.browser.passman.cardman;

import android.app.Activity;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class CardmanUnmaskCardCoordinatorFactoryImpl {

    public final Activity context;
    /**
     * A Provider, so the PersonalDataManager is obtained only when get is called on it.
     */
    public final Provider<PersonalDataManager> personalDataManager;
    /**
     * Raw Optional, so its content is typed only as Object and must be cast by whoever reads it.
     */
    public final Optional cvcUnmaskDialogController;
    public final ActivityCallbackDispatcher callbackDispatcher;

    public CardmanUnmaskCardCoordinatorFactoryImpl(
            Activity context,
            Provider<PersonalDataManager> personalDataManager,
            Optional cvcUnmaskDialogController,
            ActivityCallbackDispatcher callbackDispatcher
    ) {
        this.context = context;
        this.personalDataManager = personalDataManager;
        this.cvcUnmaskDialogController = cvcUnmaskDialogController;
        this.callbackDispatcher = callbackDispatcher;
    }
}
