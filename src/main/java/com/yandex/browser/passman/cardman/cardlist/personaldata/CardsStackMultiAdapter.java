/*
 * Builds the pieces of a card list screen. There are two stack adapters, one for pay cards and one
 * for local cards, and each reads from its own newly created data bridge. There is also a text
 * header adapter for each group, a branding adapter, and optional cashback, account and app split
 * adapters supplied by the caller. Both text adapters open a country-dependent help page through
 * the shared URL opener. The constructor only wires these parts and hooks the caller's bridge
 * change listener to a callback bound to this adapter; filling the two private bridges is not done
 * here.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alicekit.core.views.MultiAdapter;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.PassmanUrlOpenerImpl;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener;
import com.yandex.browser.passman.cardman.cardlist.personaldata.account.PortalAccountAdapter;
import com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit.AppBoundSplitAdapter;
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackAdapter;
import com.yandex.browser.personaldata.ui.view.BrandingViewAdapter;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Unit;

public final class CardsStackMultiAdapter extends MultiAdapter {
    @NonNull
    public final CardsDataBridge localCardsDataProvider;

    @NonNull
    public final CardsStackAdapter localCardsAdapter;

    @NonNull
    public final CardsDataBridge payCardsDataProvider;

    @NonNull
    public final CardsStackAdapter payCardsAdapter;

    @NonNull
    public final CardTypeTextAdapter localTextAdapter;

    @NonNull
    public final CardTypeTextAdapter payTextAdapter;

    @NonNull
    public final BrandingViewAdapter brandingAdapter;
    /**
     * Group-presence flags; the constructor does not set them, so both start as false.
     */
    public boolean hasLocalCards;

    public boolean hasPayCards;
    public final PassmanUrlOpenerImpl passmanUrlOpener;

    @NonNull
    public final Optional<CashbackAdapter> cashbackAdapter;

    @NonNull
    public final Optional<PortalAccountAdapter> accountAdapter;

    @NonNull
    public final Optional<AppBoundSplitAdapter> appBoundSplitAdapter;

    /**
     * The three Optional parameters are raw types but are stored in typed Optional fields, so
     * callers must pass Optionals of the matching adapter types.
     */
    public CardsStackMultiAdapter(@NonNull CardsListClickListener cardsListClickListener,
                           @NonNull DisplayInfo displayInfo,
                           @NonNull CardsDataBridge cardsDataBridge,
                           @Nullable CardSaveToTrustHelper cardSaveToTrustHelper,
                           @NonNull PortalAccountFacadeImpl portalAccountFacade,
                           @NonNull PersonalDataManagerFacade personalDataManagerFacade,
                           @NonNull Optional cashbackAdapter,
                           @NonNull Optional appBoundSplitAdapter,
                           @NonNull PassmanUrlOpenerImpl passmanUrlOpener,
                           @NonNull Optional accountAdapter) {
        this.cashbackAdapter = cashbackAdapter;
        this.appBoundSplitAdapter = appBoundSplitAdapter;
        this.passmanUrlOpener = passmanUrlOpener;
        this.accountAdapter = accountAdapter;
        // The pay and local adapters each get a fresh bridge instead of the one passed in, so
        // changing the card list means updating these two providers separately.
        CardsDataBridge payCardsDataProvider2 = new CardsDataBridge();
        this.payCardsDataProvider = payCardsDataProvider2;
        CardsDataBridge localCardsDataProvider2 = new CardsDataBridge();
        this.localCardsDataProvider = localCardsDataProvider2;
        // Both stack adapters share the same click listener, display info, trust helper and
        // facades, so they differ only in their data source and view type.
        this.payCardsAdapter = new CardsStackAdapter(
                cardsListClickListener,
                displayInfo,
                payCardsDataProvider2,
                cardSaveToTrustHelper,
                portalAccountFacade,
                personalDataManagerFacade);
        // Local cards get their own view type.
        this.localCardsAdapter = new CardsStackAdapter(
                cardsListClickListener,
                displayInfo,
                localCardsDataProvider2,
                cardSaveToTrustHelper,
                portalAccountFacade,
                personalDataManagerFacade) {
            @Override
            public final int getItemViewType(int position) {
                // The value is the same constant 1 for every position, whatever card is shown
                // there.
                return 1;
            }
        };
        // Turkish users get the Turkish help page.
        this.payTextAdapter = new CardTypeTextAdapter(CardTypeTextAdapter.Type.SAVED_IN_PAY, () -> {
            // The comparison ignores case, so "tr" or "Tr" also select the first page, while any
            // other code, or null, falls back to the second. equalsIgnoreCase returns false for
            // null rather than throwing.
            passmanUrlOpener.open("TR".equalsIgnoreCase(ConfigCore.getCountryCode()) ? "https://help-tr.example/support2/browser-mobile-android-phone/tr/security/card-protection" : "https://help-ru.example/support2/browser-mobile-android-phone/ru/security/card-protection");
            return Unit.INSTANCE;
        });
        // This handler is identical to the pay one, so both headers open the same page for a given
        // country.
        this.localTextAdapter = new CardTypeTextAdapter(CardTypeTextAdapter.Type.LOCAL, () -> {
            passmanUrlOpener.open("TR".equalsIgnoreCase(ConfigCore.getCountryCode()) ? "https://help-tr.example/support2/browser-mobile-android-phone/tr/security/card-protection" : "https://help-ru.example/support2/browser-mobile-android-phone/ru/security/card-protection");
            return Unit.INSTANCE;
        });
        Config.isBrowser();
        // The feature flag is read once at construction, so toggling it later does not change an
        // adapter that already exists.
        boolean isEnabled = Features.AUTOFILL_YANDEX_ID.isEnabled();
        int brandingLayout = R.layout.bro_personal_data_branding;
        // For example, with the feature on the adapter uses the "_ng" branding layout, and
        // otherwise it keeps the default one.
        if (isEnabled) {
            brandingLayout = R.layout.bro_personal_data_branding_ng;
        }
        this.brandingAdapter = new BrandingViewAdapter(brandingLayout);
        // This replaces whatever listener the passed bridge had before, so it must not be shared
        // with another list that also sets it.
        cardsDataBridge.cardsChangeListener = new DivPopup$$ExternalSyntheticLambda0(this, 20);
    }
}
