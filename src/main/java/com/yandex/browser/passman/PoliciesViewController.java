/*
 * Builds the radio buttons for the password-storage lock timeout and keeps them in step with the
 * chosen policy. createView inflates one button per policy value, and updateCurrentPolicy records
 * the value and checks the button found by its tag. Values 0, 1 and 2 get the cold-start, unlock
 * and never texts. The id-0 MasterPasswordSwitchObserver moves the choice to 0 when a master
 * password is created and to 2 when it is removed. It is detached from the storage controller on
 * activity destroy, which the constructor arranges by registering with the dispatcher.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.preferences.RadioButtonUtils;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import org.chromium.base.Log;

public final class PoliciesViewController implements ActivityDestroy {
    public final Activity mActivity;
    public final StoreLockController mStoreLockController;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public final MasterPasswordSwitchObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 0);

    public final PoliciesViewController$TimeoutClickListener mTimeoutClickListener = new PoliciesViewController$TimeoutClickListener(this);

    public RadioGroup mRootViewGroup;

    /**
     * Starts at 0, the cold-start policy, until updateCurrentPolicy sets another value.
     */
    public int mCurrentPolicy = 0;

    public PoliciesViewController(PassmanEncryptionSettingsActivity activity, StoreLockController storeLockController, PassmanReportManager passmanReportManager, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mActivity = activity;
        mStoreLockController = storeLockController;
        mMasterPasswordStorageController = masterPasswordStorageController;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * The value is kept even while the group is unset, so buttons made later by createView start
     * with the right one checked; once set, the group must hold a button tagged i.
     */
    public void updateCurrentPolicy(int i) {
        mCurrentPolicy = i;
        RadioGroup radioGroup = mRootViewGroup;
        if (radioGroup == null) {
            return;
        }
        if (radioGroup != null) {
            ((RadioButton) radioGroup.findViewWithTag(Integer.valueOf(i))).setChecked(true);
        }
    }

    public final RadioButton createView(int i) {
        // Inflated with the group as parent for layout params but not attached; the caller adds
        // the button to the group.
        RadioButton radioButton = (RadioButton) mActivity.getLayoutInflater().inflate(R.layout.bro_settings_fragment_radio_button, mRootViewGroup, false);
        RadioButtonUtils.setDrawableEnd(radioButton);
        radioButton.setOnClickListener(mTimeoutClickListener);
        if (i == 2) {
            radioButton.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        } else {
            radioButton.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        }
        // Any value other than 1 or 2 keeps the cold-start text.
        int i2 = R.string.bro_settings_encryption_timeout_browser_cold_start;
        if (i != 0) {
            if (i == 1) {
                i2 = R.string.bro_settings_encryption_timeout_unblock;
            } else if (i == 2) {
                i2 = R.string.bro_settings_encryption_timeout_never;
            }
        }
        radioButton.setText(Log.sApplicationContext.getString(i2));
        radioButton.setChecked(i == mCurrentPolicy);
        // The tag is a boxed Integer, so findViewWithTag in updateCurrentPolicy matches it by
        // equals.
        radioButton.setTag(Integer.valueOf(i));
        return radioButton;
    }

    @Override
    public final void onActivityDestroy() {
        mMasterPasswordStorageController.removeObserver(mMasterPasswordObserver);
    }
}
