/*
 * Info bar that announces power saving mode, with no action buttons and an optional
 * remember-choice checkbox. The checkbox state uses 0 for hidden, 1 for checked and 2 for
 * unchecked. It is mirrored into the internal dismiss listener's position, while count records
 * which button closed the bar, so the dismiss callback can read both. Equality and hashing
 * delegate to a per-instance group object.
 */
package com.yandex.browser.powersavingmode;

import android.content.Context;

import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.InfoBar;

public final class PowerSavingModeInfoBar extends InfoBar {

    public final FabPopupLayout mPowerSavingModeInfoBarLayout;
    public final PopupWindow$$ExternalSyntheticLambda0 mDismissListener;

    public int mRememberChoiceCheckBoxState;
    public final PowerSavingModeInfoBarDismissListener mInternalDismissListener;
    public final PowerSavingModeInfoBarGroup mSharedState;

    /**
     * The checkbox state comes from the controller and is either 0 or 1 at creation.
     */
    public PowerSavingModeInfoBar(int checkboxState, PopupWindow$$ExternalSyntheticLambda0 dismissListener, FabPopupLayout layout) {
        super(null, 0, R.drawable.bro_infobar_power_saving_mode_icon);
        this.mPowerSavingModeInfoBarLayout = layout;
        this.mRememberChoiceCheckBoxState = checkboxState;
        this.mDismissListener = dismissListener;
        this.mInternalDismissListener = new PowerSavingModeInfoBarDismissListener(dismissListener);
        this.mInternalDismissListener.position = checkboxState;
        mListener = mInternalDismissListener;
        this.mSharedState = new PowerSavingModeInfoBarGroup();
        this.mSharedState.mInfoBars.add(this);
        // Turning expiry off keeps the bar visible across page navigations.
        this.mExpireOnNavigation = false;
    }

    /**
     * Rebuilds from the current checkbox state, so a toggled checkbox carries over into the copy.
     */
    public InfoBar copy() {
        return new PowerSavingModeInfoBar(mRememberChoiceCheckBoxState, mDismissListener, mPowerSavingModeInfoBarLayout);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof PowerSavingModeInfoBar) {
            PowerSavingModeInfoBar other = (PowerSavingModeInfoBar) obj;
            return this.mSharedState.equals(other.mSharedState);
        }
        return false;
    }

    public String getCheckboxText(Context context) {
        // State 0 means no checkbox is shown, so null text hides it.
        if (mRememberChoiceCheckBoxState == 0) {
            return null;
        }
        return context.getString(R.string.bro_infobar_power_saving_mode_dont_ask_checkbox_text);
    }

    /**
     * True only for state 1. Both 0 (hidden) and 2 (unchecked) read as false.
     */
    public boolean getCheckboxValue() {
        return mRememberChoiceCheckBoxState == 1;
    }

    public int getInfoBarIdentifier() {
        return 8205;
    }

    public CharSequence getInfoText(Context context) {
        return context.getString(R.string.bro_infobar_power_saving_mode_message_text_v2);
    }

    public CharSequence getMessageText(Context context) {
        return context.getString(R.string.bro_infobar_power_saving_mode_header_text_v2);
    }

    public String getPrimaryButtonText(Context context) {
        return null;
    }

    public String getSecondaryButtonText(Context context) {
        return null;
    }

    @Override
    public int hashCode() {
        return mSharedState.hashCode();
    }

    public void onButtonClicked(boolean buttonPrimary) {
        // Count becomes 0 for the primary button and 1 for the other, and the dismiss listener
        // reads it afterwards.
        mInternalDismissListener.count = buttonPrimary ? 0 : 1;
        dismissJavaOnlyInfoBar();
    }

    public void onCheckboxValueChanged(boolean checkboxValue) {
        int state;
        // Unchecking maps to 2 rather than 0, so the checkbox stays visible after user
        // interaction.
        if (checkboxValue) {
            state = 1;
        } else {
            state = 2;
        }
        mRememberChoiceCheckBoxState = state;
        mInternalDismissListener.position = state;
    }

    /**
     * Closes without setting count, so the listener keeps its previous count value.
     */
    public void onCloseButtonClicked() {
        dismissJavaOnlyInfoBar();
    }

    @Override
    public boolean shouldMigrateBetweenTabs() {
        return true;
    }
}
