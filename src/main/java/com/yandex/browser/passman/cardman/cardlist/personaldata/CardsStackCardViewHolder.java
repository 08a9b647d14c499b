/*
 * Renders one card in the stack and wires its two clickable parts. bindItem paints a diagonal
 * gradient from the style's colors and sets the logos and the four text fields. It then stores
 * whether the card came from Trust and whether a Trust duplicate exists, before
 * updateSaveToTrustButton reads those flags. An account observer bound to this holder is added on
 * attach and removed on detach.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.PassmanUtils;
import com.yandex.browser.passman.cardman.CardmanViewUtils;
import com.yandex.browser.passman.cardman.CreditCardImageStyle;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.cardlist.CardViewHolder;
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

import ru.yandex.searchplugin.YandexApplicationLib$$ExternalSyntheticLambda1;

public final class CardsStackCardViewHolder extends CardViewHolder {
    /**
     * Lambda whose target is the adapter; CardsStackCardClickListener unwraps it to reach the save
     * helper.
     */
    public final WebViewLambda5 mCardSaveToTrustClickListener;
    public final YandexApplicationLib$$ExternalSyntheticLambda1 mPortalAccountInfoProviderObserver;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final PersonalDataManagerFacade mPersonalDataManagerFacade;
    public final CardsListClickListener mItemClickListener;
    public final ImageView mBankLogo;
    public final ConstraintLayout mCardView;
    public final TextView mCardNumber;
    public final TextView mCardOwner;
    public final TextView mCardTitle;
    public final TextView mExpirationDate;
    public final ImageView mPaymentSystemLogo;
    public final ImageView mYaPay;
    public final AppCompatButton mSaveToYaPay;
    /**
     * Copied from the last bound card, so the public updateSaveToTrustButton can run again between
     * binds.
     */
    public boolean mIsCardFromTrust;
    public boolean mHasDuplicateSavedToTrust;

    public CardsStackCardViewHolder(View view,
                             final CardsListClickListener itemClickListener, final WebViewLambda5 cardSaveToTrustClickListener, final PortalAccountFacadeImpl portalAccountProvider, PersonalDataManagerFacade personalDataManagerFacade) {
        super(view);
        // Created once per holder, so the same instance is passed to both addAccountObserver and
        // removeAccountObserver.
        this.mPortalAccountInfoProviderObserver = new YandexApplicationLib$$ExternalSyntheticLambda1(this, 2);
        this.mCardView = (ConstraintLayout) ViewUtils.findViewById(R.id.card_view, view);
        this.mBankLogo = (ImageView) ViewUtils.findViewById(R.id.card_bank_logo, view);
        this.mYaPay = (ImageView) ViewUtils.findViewById(R.id.card_yapay, view);
        this.mSaveToYaPay = (AppCompatButton) ViewUtils.findViewById(R.id.bro_save_card_to_yapay, view);
        this.mCardTitle = (TextView) ViewUtils.findViewById(R.id.card_title, view);
        this.mCardNumber = (TextView) ViewUtils.findViewById(R.id.card_number, view);
        this.mCardOwner = (TextView) ViewUtils.findViewById(R.id.card_owner, view);
        this.mExpirationDate = (TextView) ViewUtils.findViewById(R.id.card_expiration_date, view);
        this.mPaymentSystemLogo = (ImageView) ViewUtils.findViewById(R.id.card_payment_system_logo, view);

        this.mItemClickListener = itemClickListener;
        this.mCardSaveToTrustClickListener = cardSaveToTrustClickListener;
        this.mPortalAccountProvider = portalAccountProvider;
        this.mPersonalDataManagerFacade = personalDataManagerFacade;
    }

    /**
     * A style text color of 0 means none was set, and the resource color is used instead; as a
     * result, fully transparent text cannot be requested through the style.
     */
    public static void configureTextView(TextView textView, CreditCardImageStyle creditCardImageStyle, String str) {
        textView.setText(str);
        int defaultTextColor = creditCardImageStyle.mTextColor;
        if (defaultTextColor != 0) {
            textView.setTextColor(defaultTextColor);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.bro_cardman_save_card_image_text));
        }
    }

    @Override
    public void bindItem(PersonalDataManager.CreditCard creditCard, CreditCardImageStyle creditCardImageStyle) {
        // The top-left color fades into the bottom-right color along the diagonal.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{creditCardImageStyle.mTopLeftBackgroundColor, creditCardImageStyle.mBottomRightBackgroundColor});
        View itemView = this.itemView;
        gradientDrawable.setCornerRadius(itemView.getResources().getDimension(R.dimen.bro_cardman_cards_stack_card_image_corner_radius));
        this.mCardView.setBackground(gradientDrawable);
        // The max width cap applies only with the foldable layout feature on; otherwise the
        // layout's own width rules stand.
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            this.mCardView.setMaxWidth(itemView.getResources().getDimensionPixelSize(R.dimen.bro_cardman_cards_stack_card_max_width));
        }

        Bitmap bankLogo = creditCardImageStyle.mBankLogo;
        if (bankLogo != null) {
            this.mBankLogo.setImageBitmap(bankLogo);
        } else {
            // Holders are reused, so a missing logo is set to transparent rather than leaving the
            // previous card's bitmap in place.
            this.mBankLogo.setImageResource(android.R.color.transparent);
        }

        configureTextView(this.mCardTitle, creditCardImageStyle, creditCard.mTitle);
        // $0 is the whole match, so a space is appended after every match of the pattern in the
        // raw number.
        String fullNumber = CardmanViewUtils.FULL_NUMBER_FORMAT_PATTERN.matcher(creditCard.mNumber).replaceAll("$0 ");
        configureTextView(this.mCardNumber, creditCardImageStyle, fullNumber);
        String formatExpirationDate = CardmanViewUtils.formatExpirationDate(creditCard.mMonth, creditCard.mYear);
        configureTextView(this.mExpirationDate, creditCardImageStyle, formatExpirationDate);
        String formatCardOwner = CardmanViewUtils.formatCardOwner(32, creditCard.mName);
        configureTextView(this.mCardOwner, creditCardImageStyle, formatCardOwner);

        Bitmap paymentSystemLogo = creditCardImageStyle.mPaymentSystemLogo;
        if (paymentSystemLogo != null) {
            this.mPaymentSystemLogo.setImageBitmap(paymentSystemLogo);
        } else {
            this.mPaymentSystemLogo.setImageResource(android.R.color.transparent);
        }

        Config.isBrowser();

        // Mode 0: tapping the card body goes to the item click listener.
        this.mCardView.setOnClickListener(new CardsStackCardClickListener(this, creditCard, 0));
        // Both flags must be set before updateSaveToTrustButton runs at the end of this method,
        // because it reads them.
        boolean isFromTrust = PassmanUtils.isFromTrust(creditCard);
        this.mIsCardFromTrust = isFromTrust;
        this.mHasDuplicateSavedToTrust = creditCard.mHasDuplicateSavedToTrust;
        // The Trust badge shows only for cards from Trust, and only while the no-branding feature
        // is off.
        this.mYaPay.setVisibility(
                isFromTrust && Features.YA_PAY_NO_BRANDING.isDisabled() ? View.VISIBLE : View.GONE
        );
        // On a light bottom-right color, the badge is tinted opaque black (0xFF000000) so it stays
        // visible.
        if (!CommonKt.isDarkColor(creditCardImageStyle.mBottomRightBackgroundColor)) {
            this.mYaPay.setImageTintList(ColorStateList.valueOf(-16777216));
        }
        // Mode 1: the button starts saving this card to Trust.
        this.mSaveToYaPay.setOnClickListener(new CardsStackCardClickListener(this, creditCard, 1));
        updateSaveToTrustButton();
    }

    @Override
    public void onAttachedToWindow() {
        this.mPortalAccountProvider.addAccountObserver(this.mPortalAccountInfoProviderObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        this.mPortalAccountProvider.removeAccountObserver(this.mPortalAccountInfoProviderObserver);
    }

    /**
     * Conditions are checked left to right and stop at the first false one, so a Trust card never
     * reaches isLoggedIn. Even with the feature on, a local card, a logged-in user and refreshed
     * data, a duplicate already in Trust still hides the button.
     */
    public final void updateSaveToTrustButton() {
        this.mSaveToYaPay.setVisibility(
                Features.TRUST_CARDS_AUTOFILL.isEnabled()
                && !this.mIsCardFromTrust
                && mPortalAccountProvider.isLoggedIn()
                && mPersonalDataManagerFacade.mIsTrustDataRefreshed.booleanValue()
                && !this.mHasDuplicateSavedToTrust
                ? View.VISIBLE : View.GONE
        );
    }
}
