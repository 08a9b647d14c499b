/*
 * Holds the activities, services and lazy providers that the card detail screen needs, all passed
 * in once through the constructor and kept in final fields. The constructor only stores them and
 * resolves none of the Lazy values, so the view model, report manager and delete dialog controller
 * are not created until something asks for them. The save-to-trust helper and the portal account
 * facade are the same kinds of objects the actions controller works with.
 */
package com.yandex.browser.passman.cardman.detailview;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.ui.Toaster;
import com.yandex.yatagan.Optional;

public final class CardDetailViewControllerFactory {
    /**
     * Receives the PassmanBaseActivity argument, which is separate from the cards list activity
     * kept in mActivity.
     */
    public final PassmanBaseActivity mBackActivityAction;
    public final AppCompatActivity mActivity;
    public final PersonalDataManagerFacade mPersonalDataManager;
    public final Lazy mCardDetailViewModel;
    public final Lazy mCardmanReportManager;
    public final Toaster mToaster;
    public final Lazy mDeleteDialogController;
    /**
     * A Optional that may hold no action bar controller, so code using it must handle the empty
     * case.
     */
    public final Optional mActionBarController;
    /**
     * One helper instance is kept here, so observers of its save state all see the same progress
     * and error flags.
     */
    public final CardSaveToTrustHelper mCardSaveToTrustHelper;
    public final PortalAccountFacadeImpl mPortalAccountProvider;

    public CardDetailViewControllerFactory(CardmanCardsListActivity cardmanCardsListActivity,
                                           PassmanBaseActivity passmanBaseActivity,
                                           PersonalDataManagerFacade personalDataManagerFacade,
                                           Lazy cardDetailViewModel,
                                           Lazy cardmanReportManager,
                                           Toaster toaster,
                                           Lazy deleteDialogController,
                                           Optional optional,
                                           CardSaveToTrustHelper cardSaveToTrustHelper,
                                           PortalAccountFacadeImpl portalAccountFacadeImpl) {
        // The cards list activity is stored as the AppCompatActivity used by the detail screen.
        this.mActivity = cardmanCardsListActivity;
        this.mBackActivityAction = passmanBaseActivity;
        this.mPersonalDataManager = personalDataManagerFacade;
        this.mCardDetailViewModel = cardDetailViewModel;
        this.mCardmanReportManager = cardmanReportManager;
        this.mToaster = toaster;
        this.mDeleteDialogController = deleteDialogController;
        this.mActionBarController = optional;
        this.mCardSaveToTrustHelper = cardSaveToTrustHelper;
        this.mPortalAccountProvider = portalAccountFacadeImpl;
    }
}
