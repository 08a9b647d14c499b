/*
 * Drives navigation from the card list to card details. The constructor creates a web contents for
 * the last used regular profile, starts a trust-card refresh with it, binds it to the save-card
 * coordinator and registers an activity callback that holds it. openCard shows local cards
 * directly through the detail view model. Server cards go through a full card request that
 * finishes in CardsListNavigation$FullCardRequestDelegateImpl.
 */
package com.yandex.browser.passman.cardman.cardlist;

import J.N;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.cardman.CardmanSaveCardCoordinator;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import okhttp3.internal.connection.RouteSelector;

import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.chrome.browser.content.WebContentsFactory;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.content_public.browser.WebContents;

public final class CardsListNavigation {

    public final AppCompatActivity mActivity;
    public final Optional mCardDetailViewModel;
    public final CardmanSaveCardCoordinator mCardmanSaveCardCoordinator;
    public final RouteSelector mPreferencesNavigator;

    public CardsListNavigation(CardmanCardsListActivity activity, Optional optional, CardmanReportManager cardmanReportManager, RouteSelector routeSelector, CardmanSaveCardCoordinator cardmanSaveCardCoordinator, PersonalDataManagerFacade personalDataManagerFacade, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActivity = activity;
        this.mCardDetailViewModel = optional;
        this.mPreferencesNavigator = routeSelector;
        this.mCardmanSaveCardCoordinator = cardmanSaveCardCoordinator;
        WebContents createWebContents = WebContentsFactory.createWebContents(ProfileManager.getLastUsedRegularProfile(), true, false);

        // Refresh the trust cards for the new web contents.
        personalDataManagerFacade.mIsTrustDataRefreshed = Boolean.FALSE;
        // Uses the web contents created above, which is the same one bound to the coordinator
        // next, so openCard can later reach it through the coordinator.
        N.MY3b4VYC(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, createWebContents, personalDataManagerFacade.mTrustCardsRefreshCallback);

        // This binding has to happen before openCard handles any server card, because that path
        // asserts the coordinator's web contents is non-null.
        cardmanSaveCardCoordinator.bindWebContents(createWebContents);
        // The listener captures both this navigation and the new web contents, which ties them to
        // the activity's callbacks.
        activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(13, this, createWebContents));
    }

    /**
     * Local cards skip the request path: the view model receives the card and edit mode, the
     * navigator selects it and a show-card event is logged. If no view model is available, the
     * call does nothing.
     */
    public final void openCard(PersonalDataManager.CreditCard card, boolean isStandaloneEditMode) {
        if (card.mIsLocal) {
            CardDetailViewModel value = (CardDetailViewModel) mCardDetailViewModel.value;
            if (value != null) {
                value.mCreditCard = card;
                value.mIsStandaloneEditMode = isStandaloneEditMode;
                mPreferencesNavigator.onItemSelected(value);
                ReportManager.getReporter("main").logEvent("personal info show card info");
                return;
            }
            return;
        }
        // Server cards need their full details requested first.
        CardsListNavigation$FullCardRequestDelegateImpl fullCardRequestDelegateImpl = new CardsListNavigation$FullCardRequestDelegateImpl(this, isStandaloneEditMode);
        CardmanSaveCardCoordinator cardmanSaveCardCoordinator = mCardmanSaveCardCoordinator;
        WebContents webContents = cardmanSaveCardCoordinator.mWebContents;
        UtilsKt.assertNotNull(webContents, "Need call bindWebContents before this");
        // The facade comes from the coordinator's own mPersonalDataManager provider, not from a
        // field of this class. Its trust flag is cleared before the request, just as in the
        // constructor.
        PersonalDataManagerFacade personalDataManagerFacade = (PersonalDataManagerFacade) cardmanSaveCardCoordinator.mPersonalDataManager.get();
        personalDataManagerFacade.mIsTrustDataRefreshed = Boolean.FALSE;
        N.M_6hrjIQ(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, webContents, card, fullCardRequestDelegateImpl, personalDataManagerFacade.mTrustCardsRefreshCallback);
    }
}
