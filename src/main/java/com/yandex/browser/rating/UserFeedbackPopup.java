/*
 * Shows a rate-the-app infobar that starts as a star-rating prompt and can turn into a follow-up
 * prompt. Its current stage object supplies the texts, the identifier, whether the star bar shows
 * and how the accept button behaves. A high rating, or a stage with no next stage, confirms the
 * popup, records it as rated and dismisses it. A lower rating swaps in the next stage and rebuilds
 * the view in place, while the chosen score is kept across rebuilds. Closing stores the display
 * time in preferences, and a close after an earlier recorded time also marks the app as rated.
 */
package com.yandex.browser.rating;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.ui.StarRatingView;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.infobar.ContentWrapperView;
import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.TwoButtonInfoBar;

public final class UserFeedbackPopup extends TwoButtonInfoBar {
    public final RateUsCheckHelper mHelper;
    public final RateUsInfoBarLayout mRateUsInfoBarLayout;
    public final RateUsFeedbackInfoBarLayout mRateUsFeedbackInfoBarLayout;
    public StarRatingView mBar;
    /**
     * Last score picked on the star bar. It is -1 until the user rates, and it survives view
     * rebuilds so the stars can be restored.
     */
    public float mScore;
    /**
     * Current stage of the popup. It starts as the rating stage and is replaced by the stage's
     * next window when a low rating is confirmed.
     */
    public PopupType mType;

    public UserFeedbackPopup(RateUsCheckHelper helper, FeedbackHelperImpl feedbackHelper, InAppReviewController checker, RateUsInfoBarLayout rateUsInfoBarLayout, RateUsFeedbackInfoBarLayout rateUsFeedbackInfoBarLayout) {
        super(null, 5, 0);
        this.mScore = -1.0f;
        this.mHelper = helper;
        this.mRateUsInfoBarLayout = rateUsInfoBarLayout;
        this.mRateUsFeedbackInfoBarLayout = rateUsFeedbackInfoBarLayout;
        this.mType = new PopupTypeRating(feedbackHelper, checker, rateUsInfoBarLayout, rateUsFeedbackInfoBarLayout);
        // Set on the inherited field before any view is built.
        this.mExpireOnNavigation = false;
    }

    @Override
    public final void createContent(IInfoBarLayout layout) {
        super.createContent(layout);
        TextView textView = null;
        if (this.mType.hasRatingBar()) {
            this.mRateUsInfoBarLayout.getClass();
            TextView textView2 = (TextView) layout.asView().findViewById(R.id.bro_infobar_info_text);
            if (textView2 != null) {
                textView = textView2;
            }
        } else {
            this.mRateUsFeedbackInfoBarLayout.getClass();
            TextView textView3 = (TextView) layout.asView().findViewById(R.id.bro_infobar_info_text);
            if (textView3 != null) {
                textView = textView3;
            }
        }
        // 0 is View.VISIBLE, and the description text comes from the current stage.
        textView.setVisibility(0);
        textView.setText(this.mType.getDescriptionRes());
        Button button = null;
        if (this.mType.hasRatingBar()) {
            this.mRateUsInfoBarLayout.getClass();
            Button button2 = (Button) layout.asView().findViewById(R.id.bro_infobar_button_accept);
            if (button2 != null) {
                button = button2;
            }
        } else {
            this.mRateUsFeedbackInfoBarLayout.getClass();
            Button button3 = (Button) layout.asView().findViewById(R.id.bro_infobar_button_accept);
            if (button3 != null) {
                button = button3;
            }
        }
        // The accept button starts disabled unless the stage allows it at once. The rating
        // listener enables it later.
        button.setEnabled(this.mType.isAcceptButtonAlwaysClickable());
        if (!this.mType.hasRatingBar() && Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign()) {
            this.mRateUsFeedbackInfoBarLayout.getClass();
            // 8 is View.GONE. This hides the cancel button only for a stage without a star bar,
            // and only when the redesign is allowed.
            layout.asView().findViewById(R.id.bro_infobar_button_cancel).setVisibility(8);
        }
        if (this.mType.hasRatingBar()) {
            this.mRateUsInfoBarLayout.getClass();
            this.mBar = (StarRatingView) layout.asView().findViewById(R.id.bro_rate_us_popup_score);
        } else {
            this.mRateUsFeedbackInfoBarLayout.getClass();
            this.mBar = (StarRatingView) layout.asView().findViewById(R.id.bro_rate_us_popup_score);
        }
        this.mBar.setOnRatingBarChangeListener(new TabGridViewHolderFactory(button));
        // Restores the earlier score after createView rebuilds the content for a new stage.
        if (this.mScore != -1.0f) {
            this.mBar.setRating(this.mScore);
        }
        if (!this.mType.hasRatingBar()) {
            this.mRateUsFeedbackInfoBarLayout.getClass();
            // The bar is still looked up and kept in mBar while hidden, because onButtonClicked
            // reads its rating on every stage.
            this.mBar.setVisibility(8);
        }
        View panel = layout.asView();
        Feature feature = Features.DESIGN_PACK;
        if (!feature.isDisabled()) {
            View closeButton = panel.findViewById(R.id.bro_infobar_popup_button_close);
            if (closeButton != null) {
                // The close button is visible only when the config parameter is true. It is hidden
                // by default, and left untouched when DESIGN_PACK is disabled.
                boolean isVisibleCloseButton = ConfigCore.getParam_gJ3kvFI(feature, "rate_us_close_button", false);
                if (isVisibleCloseButton) {
                    closeButton.setVisibility(0);
                } else {
                    closeButton.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final int getInfoBarIdentifier() {
        return this.mType.getIdentifier();
    }

    @Override
    public final CharSequence getMessageText(Context context) {
        return context.getResources().getString(this.mType.getTitleRes());
    }

    @Override
    public final String getPrimaryButtonText(Context context) {
        return context.getResources().getString(this.mType.getOkButtonRes());
    }

    @Override
    public final String getSecondaryButtonText(Context context) {
        return context.getResources().getString(this.mType.getCancelButtonRes());
    }

    @Override
    public final void onButtonClicked(boolean isPrimary) {
        if (!isPrimary) {
            onCloseButtonClicked();
        } else if ((this.mType.hasRatingBar() && this.mBar.getRating() > 3.0f) || this.mType.getTypeForNextWindow() == null) {
            // The float rating is truncated to an int, so 4.5 stars is passed as 4.
            this.mType.onOkButtonClicked(this.mContext, (int) this.mBar.getRating());
            this.mHelper.getClass();
            CommonPreferences.setBoolean("app_rated", true);
            CommonPreferences.setLong(System.currentTimeMillis(), "time_rate_us_displayed");
            dismissJavaOnlyInfoBar();
        } else {
            // Switches the stage and replaces the wrapper's first child with a freshly built view,
            // so the same infobar stays on screen with the new content.
            this.mType = this.mType.getTypeForNextWindow();
            ContentWrapperView wrapperView = this.mContainer.mContainerView.getWrapperForInfoBar(this);
            if (wrapperView != null) {
                View view = createView();
                wrapperView.removeView(wrapperView.getChildAt(0));
                wrapperView.addChildView(view);
            }
        }
    }

    @Override
    public final void onCloseButtonClicked() {
        super.onCloseButtonClicked();
        this.mHelper.getClass();
        // The default of -1 means no time has been stored yet. Only a close after an earlier
        // recorded time marks the app as rated.
        if (CommonPreferences.getLong("time_rate_us_displayed", -1L) != -1L) {
            CommonPreferences.setBoolean("app_rated", true);
        }
        // The time is stored on every close, so the next close will see a recorded time.
        CommonPreferences.setLong(System.currentTimeMillis(), "time_rate_us_displayed");
    }

    // Keeps the chosen score and enables the accept button for an unset or high rating.
    private class TabGridViewHolderFactory implements StarRatingView.OnRatingBarChangeListener {
        private final Button mAcceptButton;

        private TabGridViewHolderFactory(Button button) {
            this.mAcceptButton = button;
        }

        @Override
        public void onRatingChanged(float rating) {
            UserFeedbackPopup.this.mScore = rating;
            boolean z = true;
            // Ratings are truncated, so 3.5 counts as 3 and leaves enabling to the stage, while
            // 4.0 or -1 enables the button.
            if (((int) rating) != -1 && ((int) rating) < 4) {
                z = UserFeedbackPopup.this.mType.isAcceptButtonAlwaysClickable();
            }
            this.mAcceptButton.setEnabled(z);
        }
    }
}
