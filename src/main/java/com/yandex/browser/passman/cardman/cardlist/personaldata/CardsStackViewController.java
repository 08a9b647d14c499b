/*
 * Drives the saved-cards screen. The constructor gets the merged card adapter from the recycler
 * configuration. configureView binds the list, the empty-wallet text and the add-card button.
 * showView loads cards from the personal data manager, reports which sections are present,
 * subscribes the observer and shows the list. setCards toggles the empty-wallet text, pushes the
 * list through the shared CardsDataBridge listener and redraws the adapter. configureView must run
 * before showView or setCards, because setCards asserts that both views are set; pauseView and
 * resumeView touch the observer only after configureView has finished.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener;
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation;
import com.yandex.browser.passman.cardman.cardlist.CardsViewController;
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackStatusModel;
import com.yandex.browser.passman.cardman.cardlist.CardsDataObserver;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public final class CardsStackViewController implements CardsViewController {
    public TextView mEmptyWalletView;
    public final CardsStackMultiAdapter mCardsAdapter;
    public final WebView mRecyclerConfiguration;
    public boolean mIsConfigured;

    @NonNull
    public final CardsListNavigation mCardsListNavigation;

    @NonNull
    public final PersonalDataManagerFacade mPersonalDataManager;

    @NonNull
    public final CardsDataObserver mPersonalDataManagerObserver = new CardsDataObserver(this, 2);

    @NonNull
    public final CardsDataBridge mCardsDataBridge;
    public RecyclerView mCardsListView;

    @NonNull
    public final Optional mCashbackStatusModel;

    public CardsStackViewController(
            @NonNull WebView recyclerConfiguration,
            @NonNull CardmanReportManager cardmanReportManager,
            @NonNull PersonalDataManagerFacade personalDataManagerFacade,
            @NonNull CardsListNavigation cardsListNavigation,
            @NonNull Optional cashbackAdapterHelperOpt,
            @NonNull CardsDataBridge cardsDataBridge) {
        this.mRecyclerConfiguration = recyclerConfiguration;
        this.mPersonalDataManager = personalDataManagerFacade;
        this.mCardsListNavigation = cardsListNavigation;
        this.mCardsDataBridge = cardsDataBridge;
        // The click listener is built around the navigation object; the same bridge goes to the
        // adapter factory and is kept in mCardsDataBridge for use in setCards.
        this.mCardsAdapter = recyclerConfiguration.createAdapter(
                (CardsListClickListener) new WebViewLambda5(cardsListNavigation, 21),
                cardsDataBridge);
        this.mCashbackStatusModel = cashbackAdapterHelperOpt;
    }

    @Override
    public final int getViewLayout() {
        return R.layout.bro_personal_data_credit_cards_list_fragment;
    }

    @Override
    public final void configureView(@NonNull View view) {
        RecyclerView cardsListView = (RecyclerView) ViewUtils.findViewById(R.id.bro_cards_list, view);
        this.mCardsListView = cardsListView;
        WebView recyclerConfiguration = this.mRecyclerConfiguration;
        cardsListView.setLayoutManager(recyclerConfiguration.createLayoutManager());
        this.mCardsListView.setAdapter(this.mCardsAdapter);
        // With no item animator, notifyDataSetChanged in setCards redraws rows without change
        // animations.
        this.mCardsListView.setItemAnimator(null);
        this.mCardsListView.addItemDecoration(recyclerConfiguration.createDecoration());
        this.mCardsListView.setVerticalScrollBarEnabled(false);
        TextView textView = (TextView) ViewUtils.findViewById(R.id.bro_empty_wallet_text, view);
        this.mEmptyWalletView = textView;
        FabTabFeature fabTabFeature = Features.ECOM_BROWSER;
        fabTabFeature.getClass();
        // The cashback parameter defaults to false, so unless it is set the plain no-cards text is
        // shown rather than the empty-wallet text.
        textView.setText(ConfigCore.getParam_gJ3kvFI(fabTabFeature, "ecom_mobile_cashback", false) ? R.string.bro_personal_data_empty_wallet : R.string.bro_personal_data_credit_cards_empty);
        Config.isBrowser();
        View findViewById = ViewUtils.findViewById(R.id.bro_add_credit_card_fab, view);
        findViewById.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(this, 2));
        // 0 is View.VISIBLE; the add-card button is shown whenever the view is configured.
        findViewById.setVisibility(0);
        Config.isBrowser();
        // Set only at the end, after every view is bound, so a pause or resume that arrives
        // earlier leaves the observer alone.
        this.mIsConfigured = true;
    }

    @Override
    public final void pauseView() {
        if (this.mIsConfigured) {
            this.mPersonalDataManager.removeObserver(this.mPersonalDataManagerObserver);
        }
    }

    @Override
    public final void resumeView() {
        if (this.mIsConfigured) {
            this.mPersonalDataManager.addObserver(this.mPersonalDataManagerObserver);
        }
    }

    public final void setCards(ArrayList arrayList) {
        int visibility = 0;
        // Precondition: configureView has already run; the assertion fails if either view is still
        // null.
        UtilsKt.assertTrue("Can't show cards list in null view", this.mCardsListView != null && this.mEmptyWalletView != null);
        boolean isEmpty = arrayList.isEmpty();
        Optional optional = this.mCashbackStatusModel;
        // A logged-in cashback user sees the cashback block instead of the empty-wallet text.
        if (isEmpty && optional.isPresent() && ((CashbackStatusModel) optional.get()).portalAccountProvider.isLoggedIn()) {
            isEmpty = false;
        }
        TextView textView = this.mEmptyWalletView;
        // Visibility 0 is VISIBLE and 8 is GONE. Example: an empty list with a logged-in cashback
        // model gives isEmpty false, so the text is GONE; an empty list with no model or a
        // logged-out account leaves it VISIBLE.
        if (!isEmpty) {
            visibility = 8;
        }
        textView.setVisibility(visibility);
        // The bridge listener receives the list exactly as passed in, and then the whole adapter
        // is redrawn rather than single items.
        this.mCardsDataBridge.cardsChangeListener.invoke(arrayList);
        this.mCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showView(int source) {
        List creditCardsForSettings = this.mPersonalDataManager.getCreditCardsForSettings();
        // The cast requires getCreditCardsForSettings to return an ArrayList; any other List type
        // throws ClassCastException here.
        ArrayList cards = (ArrayList) creditCardsForSettings;
        // The size counts every card, corporate ones included, and is reported together with the
        // section keys.
        int size = cards.size();
        ArrayList arrayList = new ArrayList();
        Optional optional = this.mCashbackStatusModel;
        // Section keys are added in a fixed order. Example: a logged-out user with one pay card
        // and one local card yields pay_cards then device_cards, with size 2.
        if (optional.isPresent() && ((CashbackStatusModel) optional.get()).portalAccountProvider.isLoggedIn()) {
            arrayList.add("cashback");
        }
        // Each filter builds a new list only to test it for emptiness; corporate cards are
        // reported under the split key.
        if (CreditCardFilter.corpCards(creditCardsForSettings).size() > 0) {
            arrayList.add("split");
        }
        if (CreditCardFilter.payCards(creditCardsForSettings).size() > 0) {
            arrayList.add("pay_cards");
        }
        if (CreditCardFilter.localCards(creditCardsForSettings).size() > 0) {
            arrayList.add("device_cards");
        }
        CardmanReportManager.reportCardsListShown(arrayList, source, size);
        // The observer is subscribed before setCards runs, so changes from this point on are
        // delivered.
        this.mPersonalDataManager.addObserver(this.mPersonalDataManagerObserver);
        setCards(cards);
    }
}
