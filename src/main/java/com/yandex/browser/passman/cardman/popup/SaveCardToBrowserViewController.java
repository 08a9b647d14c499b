/*
 * Shows the popup that offers to save a card in the browser and turns the user's answer into a
 * single callback plus a report. showPopup stores the callback and flow, then fills the lazily
 * created view. It adds a card preview, a title and buttons in regular or opt-out wording, and an
 * explanation with an optional help link, then hands itself to the base popup controller. Apply,
 * cancel, close and back all answer the shared callback, which is cleared after its first use so
 * it fires once, while reports are still sent afterwards. Activity destruction only reports, and
 * only while an answer is still pending.
 */
package com.yandex.browser.passman.cardman.popup;

import J.N;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.browser.passman.cardman.CardmanViewUtils;
import com.yandex.browser.passman.cardman.CreditCardImageStyle;
import com.yandex.browser.passman.cardman.SaveCardCallback;
import com.yandex.browser.report.CardmanReportManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class SaveCardToBrowserViewController implements SaveCardViewController, ActivityDestroy {

    public final Lazy<SaveCardToBrowserViewProvider> mViewProvider;
    public final BaseBrowserActivity mContext;
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public final CardmanReportManager mCardmanReportManager;
    public final CreditCardImageConfigurator mCardImageConfigurator;
    public final int mLinkColor;
    public final Uri mAboutUri;

    /**
     * 0 selects the regular save wording, where apply means save; any other value selects the
     * opt-out wording, where onChoiceMade inverts the answer.
     */
    public int mSaveCardFlow;
    /**
     * Pending answer receiver, set by showPopup and nulled after the first decision or abandonment
     * so it never receives two answers.
     */
    public SaveCardCallback mSaveCardCallback;

    public SaveCardToBrowserViewController(
            BaseBrowserActivity context,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy<SaveCardToBrowserViewProvider> viewProvider,
            CardmanBasePopupControllerImpl cardmanBasePopupController,
            CardmanReportManager cardmanReportManager,
            CreditCardImageConfigurator cardImageConfigurator) {

        mContext = context;
        mViewProvider = viewProvider;
        // Link color and help URI are resolved once here and reused by every showPopup call.
        mLinkColor = ContextCompat.getColor(mContext, R.color.bro_cardman_link_color);
        mAboutUri = Uri.parse(mContext.getString(R.string.bro_cardman_help_url));
        mCardmanBasePopupController = cardmanBasePopupController;
        mCardmanReportManager = cardmanReportManager;
        mCardImageConfigurator = cardImageConfigurator;

        // Registers for onActivityDestroy so a popup that is still open when the activity dies
        // gets reported.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public int getSwitchAnimation() {
        return 0;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }

    @Override
    public void onBackPressed() {
        // Back counts as abandoning, the same as the close button; report action 2 is sent even
        // when the callback was already consumed.
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardAbandoned();
            mSaveCardCallback = null;
        }
        mCardmanReportManager.reportSavePopupAction(
                0,
                mSaveCardFlow,
                2);
    }

    @Override
    public void onActivityDestroy() {
        // Reports action 3 only while an answer is still pending; the callback itself is neither
        // called nor cleared here.
        if (mSaveCardCallback != null) {
            int action = 3;
            mCardmanReportManager.reportSavePopupAction(
                    0, mSaveCardFlow, action);
        }
    }

    /**
     * Maps a button press to the save decision: in flow 0 apply saves, otherwise the buttons carry
     * opt-out wording and the answer is inverted, e.g. flow 1 with apply (positive true) gives
     * save false. The report keeps the raw button, 0 for apply and 1 for cancel, not the derived
     * decision.
     */
    public void onChoiceMade(boolean positive) {
        boolean save = mSaveCardFlow == 0 ? positive : !positive;
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardDecided(save);
            mSaveCardCallback = null;
        }
        int reportAction =
                positive
                        ? 0
                        : 1;
        mCardmanReportManager.reportSavePopupAction(
                0, mSaveCardFlow, reportAction);
    }

    public void showPopup(
            PersonalDataManager.CreditCard card,
            CancellableSaveCardCallback saveCardCallback,
            int saveCardFlow) {

        // Stored before the view is wired because the button, close and back handlers read these
        // fields at click time; any earlier callback is replaced.
        mSaveCardCallback = saveCardCallback;
        mSaveCardFlow = saveCardFlow;

        View cardImageView =
                ViewUtils.findViewById(
                        R.id.cardman_popup_card_image_view, mViewProvider.get().getView());

        // The card image style is built natively at 1.4x the display density scale.
        float imageScale =
                mCardImageConfigurator.mDisplayInfo.getDisplayMetrics().densityDpi / 160.0F * 1.4F;
        // With densityDpi 480 the scale passed is 480 / 160 * 1.4 = 4.2; the result is cast to
        // CreditCardImageStyle, whose colors, logos and text styling drive the rest of the
        // preview.
        CreditCardImageStyle cardImageStyle =
                (CreditCardImageStyle) N.Ms8Ska6L(card.mNumber, imageScale, card.mType);
        View cardImagePreviewContainer =
                ViewUtils.findViewById(R.id.cardman_popup_card_image_preview, cardImageView);

        // Diagonal gradient from the style's top-left color to its bottom-right color, rounded
        // with the corner radius dimension, forms the card face.
        GradientDrawable background =
                new GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        new int[]{
                                cardImageStyle.mTopLeftBackgroundColor,
                                cardImageStyle.mBottomRightBackgroundColor
                        });
        background.setShape(GradientDrawable.RECTANGLE);
        float cornerRadius =
                mCardImageConfigurator
                        .mContext
                        .getResources()
                        .getDimension(R.dimen.bro_cardman_save_card_card_image_corner_radius);
        background.setCornerRadius(cornerRadius);
        cardImagePreviewContainer.setBackground(background);

        ImageView bankLogoImageView =
                (ImageView)
                        ViewUtils.findViewById(
                                R.id.card_bank_logo, cardImagePreviewContainer);

        // Without a bank logo the slot is set to transparent so it shows nothing rather than
        // keeping any earlier image.
        if (cardImageStyle.mBankLogo != null) {
            bankLogoImageView.setImageBitmap(cardImageStyle.mBankLogo);
        } else {
            bankLogoImageView.setImageResource(android.R.color.transparent);
        }

        TextView cardNumberTextView =
                (TextView)
                        ViewUtils.findViewById(R.id.card_number, cardImagePreviewContainer);
        // The number is shortened by CardmanViewUtils before styling; number, expiry and owner all
        // go through configureTextView with the same style.
        mCardImageConfigurator.configureTextView(
                cardNumberTextView,
                cardImageStyle,
                CardmanViewUtils.shortFormatNumber(mCardImageConfigurator.mContext, card.mNumber));

        TextView cardExpDateTextView =
                (TextView)
                        ViewUtils.findViewById(
                                R.id.card_expiration_date, cardImagePreviewContainer);
        mCardImageConfigurator.configureTextView(
                cardExpDateTextView,
                cardImageStyle,
                CardmanViewUtils.formatExpirationDate(card.mMonth, card.mYear));

        TextView cardHolderTextView =
                (TextView)
                        ViewUtils.findViewById(R.id.card_owner, cardImagePreviewContainer);
        mCardImageConfigurator.configureTextView(
                cardHolderTextView,
                cardImageStyle,
                CardmanViewUtils.formatCardOwner(
                        23, card.mName));

        ImageView paysysLogoImageView =
                (ImageView)
                        ViewUtils.findViewById(
                                R.id.card_payment_system_logo, cardImagePreviewContainer);

        if (cardImageStyle.mPaymentSystemLogo != null) {
            paysysLogoImageView.setImageBitmap(cardImageStyle.mPaymentSystemLogo);
        } else {
            paysysLogoImageView.setImageResource(android.R.color.transparent);
        }

        // The preview is made visible and the placeholder removed only after every part of the
        // card has been filled in.
        cardImagePreviewContainer.setVisibility(View.VISIBLE);

        View placeholderView =
                ViewUtils.findViewById(
                        R.id.cardman_popup_card_image_placeholder, cardImageView);
        placeholderView.setVisibility(View.GONE);

        // With the feature enabled the close button is hidden; otherwise its listener, set anew on
        // each showPopup, behaves like onBackPressed.
        if (Features.HIDE_CARD_SAVED_CLOSE_VIEW.isEnabled()) {
            View closeButton =
                    ViewUtils.findViewById(
                            R.id.popup_close_button, mViewProvider.get().getView());
            closeButton.setVisibility(View.GONE);
        } else {
            ViewUtils.findViewById(R.id.popup_close_button, mViewProvider.get().getView())
                    .setOnClickListener(
                            (view) -> {

                                if (mSaveCardCallback != null) {
                                    mSaveCardCallback.onSaveCardAbandoned();
                                    mSaveCardCallback = null;
                                }
                                mCardmanReportManager.reportSavePopupAction(
                                        0,
                                        mSaveCardFlow,
                                        2);
                            });
        }

        TextView titleTextView =
                (TextView)
                        ViewUtils.findViewById(
                                R.id.cardman_popup_title, mViewProvider.get().getView());

        TextView applyButton =
                (TextView)
                        ViewUtils.findViewById(
                                R.id.cardman_popup_apply_button, mViewProvider.get().getView());

        TextView cancelButton =
                (TextView)
                        ViewUtils.findViewById(
                                R.id.cardman_popup_cancel_button, mViewProvider.get().getView());

        // Both buttons route through onChoiceMade, which resolves their meaning from mSaveCardFlow
        // when clicked.
        applyButton.setOnClickListener((view) -> onChoiceMade(true));
        cancelButton.setOnClickListener((view) -> onChoiceMade(false));

        // Flow 0 gets the regular save texts; every other flow value gets the opt-out texts,
        // matching the inversion in onChoiceMade.
        if (mSaveCardFlow == 0) {
            titleTextView.setText(R.string.bro_cardman_popup_title);
            applyButton.setText(R.string.bro_cardman_popup_apply_button);
            cancelButton.setText(R.string.bro_cardman_popup_cancel_button);
        } else {
            titleTextView.setText(R.string.bro_cardman_popup_optout_title);
            applyButton.setText(R.string.bro_cardman_popup_optout_apply_button);
            cancelButton.setText(R.string.bro_cardman_popup_optout_cancel_button);
        }

        TextView explanationTextView =
                (TextView)
                        ViewUtils.findViewById(
                                R.id.cardman_popup_explanation, mViewProvider.get().getView());

        // The explanation is built in the SpannableStringBuilder held by mapiResponseMapper and
        // later set on the TextView held by baseClient.
        MapiClientImpl mapiClientImpl =
                new MapiClientImpl(this, explanationTextView);

        SpannableStringBuilder explanation =
                (SpannableStringBuilder) mapiClientImpl.mapiResponseMapper;
        explanation.append(mContext.getString(R.string.bro_cardman_popup_explanation));

        // The help link is added only outside the Yazeka app: the about text follows a space, and
        // both the mapiClientReporter object and a link-color span cover exactly its range. For
        // example, a 40-character explanation puts the space at index 40, so the about text spans
        // from 41 to 41 plus its length.
        if (!Config.isYazekaApp()) {
            explanation.append(' ');
            String aboutText = mContext.getString(R.string.bro_cardman_popup_explanation_about);
            int aboutStart = explanation.length();
            explanation.append(aboutText);
            int aboutEnd = explanation.length();
            explanation.setSpan(
                    mapiClientImpl.mapiClientReporter,
                    aboutStart,
                    aboutEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            explanation.setSpan(
                    new ForegroundColorSpan(mLinkColor),
                    aboutStart,
                    aboutEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The handler stored in requestModifier opens the help URL in StandaloneTabActivity
            // with a title and the keep-navigations-inside extra. FLAG_ACTIVITY_CLEAR_TOP clears
            // whatever sits above an existing instance of that activity in the task.
            mapiClientImpl.requestModifier =
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, StandaloneTabActivity.class);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(mAboutUri);
                            intent.putExtra(
                                    "title",
                                    mContext.getString(R.string.bro_cardman_about_title));
                            intent.putExtra("com.yandex.browser.EXTRA_KEEP_ALL_NAVIGATIONS_INSIDE", true);
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }
                    };
        }

        TextView explanationView = (TextView) mapiClientImpl.baseClient;
        explanationView.setText((SpannableStringBuilder) mapiClientImpl.mapiResponseMapper);
        // LinkMovementMethod is what delivers taps to clickable spans in the text.
        explanationView.setMovementMethod(LinkMovementMethod.getInstance());

        // Showing happens last, once the view and all handlers are ready.
        mCardmanBasePopupController.showPopup(this);
    }
}
