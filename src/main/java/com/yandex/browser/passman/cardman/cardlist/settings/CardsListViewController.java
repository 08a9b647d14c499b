/*
 * Drives the settings screen that lists saved cards. It owns the RecyclerView, the empty-state
 * views and an adapter that the RecyclerConfiguration builds around a CardsDataBridge.
 * configureView must run first: it finds the views and sets mIsConfigured, which gates pauseView
 * and resumeView. showView reads the cards from the PersonalDataManagerFacade, reports how many
 * there are, registers the card and account observers, and pushes the list and the login state
 * into the adapter through the bridge listeners. Each push is followed by notifyDataSetChanged.
 * showView shows both the empty-state link and the adapter's footer row only when the account
 * provider reports a login.
 */
package com.yandex.browser.passman.cardman.cardlist.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation;
import com.yandex.browser.passman.cardman.cardlist.CardsViewController;
import com.yandex.browser.passman.cardman.cardlist.RecyclerConfiguration;
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceAccountObserver;
import com.yandex.browser.passman.cardman.cardlist.CardsDataObserver;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CardsListViewController implements CardsViewController {

    public final CardsDataBridge mCardsDataBridge;
    public final RecyclerView.Adapter mCardsAdapter;
    public final CallbackHolder mYandexCardsForwarder;
    public final PersonalDataManagerFacade mPersonalDataManager;
    public final RecyclerConfiguration mConfiguration;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    /**
     * The view fields below are null until configureView runs.
     */
    public RecyclerView mCardsListView;
    public TextView mEmptyCardsListText;
    public View mEmptyCardsYandexCardsContainer;
    /**
     * Set only by configureView. Until then pauseView and resumeView return without doing
     * anything.
     */
    public boolean mIsConfigured;
    public View mYandexCardsView;
    public final CardsDataObserver mPersonalDataManagerObserver;
    public final BalanceAccountObserver mAccountInfoObserver;

    public CardsListViewController(
            CardmanReportManager cardmanReportManager,
            PersonalDataManagerFacade personalDataManagerFacade,
            RecyclerConfiguration recyclerConfiguration,
            CardsListNavigation cardsListNavigation,
            PortalAccountFacadeImpl portalAccountFacadeImpl,
            CallbackHolder callbackHolder,
            CardsDataBridge cardsDataBridge) {
        this.mPersonalDataManagerObserver = new CardsDataObserver(this, 3);
        this.mAccountInfoObserver = new BalanceAccountObserver(this, 1);
        this.mCardsDataBridge = cardsDataBridge;
        // The adapter is built once, before any view exists, and is attached to the RecyclerView
        // in configureView. It shares the bridge that setCards and updateYandexCardsVisibility
        // invoke.
        this.mCardsAdapter = recyclerConfiguration.createAdapter(new WebViewLambda5(cardsListNavigation, 21), cardsDataBridge);
        this.mPersonalDataManager = personalDataManagerFacade;
        this.mConfiguration = recyclerConfiguration;
        this.mPortalAccountProvider = portalAccountFacadeImpl;
        this.mYandexCardsForwarder = callbackHolder;
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardsViewController
    public final void configureView(View view) {
        RecyclerView cardsListView = (RecyclerView) ViewUtils.findViewById(R.id.bro_cards_list, view);
        this.mCardsListView = cardsListView;
        RecyclerConfiguration configuration = this.mConfiguration;
        cardsListView.setLayoutManager(configuration.createLayoutManager());
        this.mCardsListView.setAdapter(this.mCardsAdapter);
        // There is no item animator, and every update goes through notifyDataSetChanged, so rows
        // are redrawn without change animations.
        this.mCardsListView.setItemAnimator(null);
        this.mCardsListView.addItemDecoration(configuration.createDecoration());
        View emptyCardsYandexCardsContainer = ViewUtils.findViewById(R.id.bro_empty_cards_yandex_cards, view);
        this.mEmptyCardsYandexCardsContainer = emptyCardsYandexCardsContainer;
        this.mEmptyCardsListText = (TextView) ViewUtils.findViewById(R.id.bro_empty_credit_cards_text, view);
        // Looked up inside the empty-state container, so this is the link shown when there are no
        // cards. It is not the adapter's footer row, which uses the same id.
        View yandexCardsView = ViewUtils.findViewById(R.id.bro_credit_cards_list_yandex_cards, this.mEmptyCardsYandexCardsContainer);
        this.mYandexCardsView = yandexCardsView;
        yandexCardsView.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(this, 6));
        this.mIsConfigured = true;
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardsViewController
    public final int getViewLayout() {
        return R.layout.bro_settings_fragment_cards_list;
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardsViewController
    public final void pauseView() {
        if (!this.mIsConfigured) {
            return;
        }
        // Undoes the registrations made by resumeView or showView so that no updates arrive while
        // paused.
        this.mPersonalDataManager.removeObserver(this.mPersonalDataManagerObserver);
        BalanceAccountObserver accountInfoObserver = this.mAccountInfoObserver;
        this.mPortalAccountProvider.removeAccountObserver(accountInfoObserver);
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardsViewController
    public final void resumeView() {
        if (!this.mIsConfigured) {
            return;
        }
        this.mPersonalDataManager.addObserver(this.mPersonalDataManagerObserver);
        BalanceAccountObserver accountInfoObserver = this.mAccountInfoObserver;
        this.mPortalAccountProvider.addAccountObserver(accountInfoObserver);
    }

    public final void setCards(ArrayList arrayList) {
        // Requires configureView to have run, because all three views are assigned there.
        UtilsKt.assertTrue("Can't show cards list in null view", this.mCardsListView != null && this.mEmptyCardsYandexCardsContainer != null && this.mEmptyCardsListText != null);
        // An empty list hides the RecyclerView (8 is GONE) and shows the empty-state container and
        // text instead.
        if (arrayList.isEmpty()) {
            this.mCardsListView.setVisibility(8);
            this.mEmptyCardsYandexCardsContainer.setVisibility(0);
            this.mEmptyCardsListText.setVisibility(0);
            return;
        }
        // The bridge listener copies the list into the adapter without notifying it, so the
        // explicit notifyDataSetChanged must follow.
        this.mCardsDataBridge.cardsChangeListener.invoke(arrayList);
        this.mCardsAdapter.notifyDataSetChanged();
        this.mEmptyCardsYandexCardsContainer.setVisibility(8);
        this.mEmptyCardsListText.setVisibility(8);
        this.mCardsListView.setVisibility(0);
    }

    @Override // com.yandex.browser.passman.cardman.cardlist.CardsViewController
    public final void showView(int i) {
        List creditCardsForSettings = this.mPersonalDataManager.getCreditCardsForSettings();
        // Reports an empty first list, the caller-supplied value and the number of cards read.
        CardmanReportManager.reportCardsListShown(Collections.EMPTY_LIST, i, creditCardsForSettings.size());
        this.mPersonalDataManager.addObserver(this.mPersonalDataManagerObserver);
        BalanceAccountObserver accountInfoObserver = this.mAccountInfoObserver;
        PortalAccountFacadeImpl portalAccountFacadeImpl = this.mPortalAccountProvider;
        portalAccountFacadeImpl.addAccountObserver(accountInfoObserver);
        // The facade's list must be an ArrayList, or this cast throws ClassCastException. Cards
        // are pushed before the footer flag, and each step notifies the adapter.
        setCards((ArrayList) creditCardsForSettings);
        updateYandexCardsVisibility(this.mPortalAccountProvider.isLoggedIn());
    }

    public final void updateYandexCardsVisibility(boolean showYandexCards) {
        View view = this.mYandexCardsView;
        // Null before configureView, but the adapter flag below is still updated in that case.
        if (view != null) {
            view.setVisibility(showYandexCards ? 0 : 8);
        }
        // The adapter's listener only stores the flag, so the following notifyDataSetChanged is
        // what adds or removes the footer row. For example, two cards become three rows when the
        // flag turns true.
        this.mCardsDataBridge.showYandexCardsChangeListener.invoke(Boolean.valueOf(showYandexCards));
        this.mCardsAdapter.notifyDataSetChanged();
    }
}
