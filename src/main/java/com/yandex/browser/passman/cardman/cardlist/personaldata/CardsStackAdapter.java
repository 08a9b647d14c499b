/*
 * Feeds saved credit cards into a RecyclerView as a stack, with one CardsStackCardViewHolder per
 * card in list order. Binding looks up a per-card image style; the first time a card is bound, the
 * style is built by a native call and cached in mCreditCardStyles for later binds. Each holder
 * receives a lambda bound to this adapter, which the click listener later unwraps to reach
 * mCardSaveToTrustHelper. Attach and detach events are forwarded so that holders track account
 * state only while visible.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import J.N;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.time.TimeKt;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.cardman.CreditCardImageStyle;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper;
import com.yandex.browser.passman.cardman.cardlist.CardViewHolder;
import com.yandex.browser.passman.cardman.cardlist.CardsDataBridge;
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public class CardsStackAdapter extends RecyclerView.Adapter {
    public final CardsListClickListener mItemClickListener;
    public final DisplayInfo mDisplayInfo;
    public final ArrayList mCreditCards = new ArrayList();
    /**
     * Style cache keyed by the card object itself, so lookups depend on how CreditCard compares;
     * entries are only added here, never evicted.
     */
    public final HashMap mCreditCardStyles = new HashMap();

    public final CardSaveToTrustHelper mCardSaveToTrustHelper;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final PersonalDataManagerFacade mPersonalDataManagerFacade;

    public CardsStackAdapter(CardsListClickListener cardsListClickListener, DisplayInfo displayInfo, CardsDataBridge cardsDataBridge, CardSaveToTrustHelper cardSaveToTrustHelper, PortalAccountFacadeImpl portalAccountProvider, PersonalDataManagerFacade personalDataManagerFacade) {
        this.mItemClickListener = cardsListClickListener;
        this.mDisplayInfo = displayInfo;
        this.mCardSaveToTrustHelper = cardSaveToTrustHelper;
        this.mPortalAccountProvider = portalAccountProvider;
        this.mPersonalDataManagerFacade = personalDataManagerFacade;
        // Assigning the bridge's field replaces any change listener set before; the lambda holds
        // this adapter.
        cardsDataBridge.cardsChangeListener = TimeKt.wrap(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 14));
    }

    @Override
    public int getItemCount() {
        return mCreditCards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 0, which is why onCreateViewHolder ignores its viewType
        // argument.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        final PersonalDataManager.CreditCard creditCard = (PersonalDataManager.CreditCard) this.mCreditCards.get(i);
        CreditCardImageStyle creditCardImageStyle = (CreditCardImageStyle) this.mCreditCardStyles.get(creditCard);
        if (creditCardImageStyle == null) {
            // The scale is twice the density factor: at 480 dpi, 480 / 160 = 3.0, so the style is
            // requested at 6.0.
            float displayDensityScale = 2.0f * (((float) this.mDisplayInfo.getDisplayMetrics().densityDpi) / 160.0f);
            int i2 = creditCard.mType;
            creditCardImageStyle = (CreditCardImageStyle) N.Ms8Ska6L(creditCard.mNumber, displayDensityScale, i2);
            // Cached so that rebinding the same card after scrolling skips the native call.
            this.mCreditCardStyles.put(creditCard, creditCardImageStyle);
        }
        cardViewHolder.bindItem(creditCard, creditCardImageStyle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardsStackCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bro_credit_cards_stack_item, viewGroup, false), this.mItemClickListener, new WebViewLambda5(this, 20), this.mPortalAccountProvider, this.mPersonalDataManagerFacade);
    }

    /**
     * Holders add their account observer on attach and drop it on detach, so off-screen holders
     * get no account updates.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((CardViewHolder) viewHolder).onAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((CardViewHolder) viewHolder).onDetachedFromWindow();
    }
}
