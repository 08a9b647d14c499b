package com.yandex.browser.passman;

import android.view.View;
import android.widget.RadioButton;

/**
 * A timeout policy's radio button click: unchecks the previous policy and asks the store lock to
 * apply the new one. Moved, body unchanged, out of androidx.preference.PreferenceApp$1 (kind 10).
 */
public final class PoliciesViewController$TimeoutClickListener implements View.OnClickListener {
    public final PoliciesViewController controller;

    public PoliciesViewController$TimeoutClickListener(PoliciesViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer policy id. Clicking the already-current policy does
        // nothing.
        int intValue = ((Integer) view.getTag()).intValue();
        PoliciesViewController policiesViewController = this.controller;
        int currentPolicy = policiesViewController.mCurrentPolicy;
        if (currentPolicy != intValue) {
            View rootViewGroup = policiesViewController.mRootViewGroup;
            // The previous radio button is found by its policy tag, and it is unchecked
            // only while the root view exists.
            if (rootViewGroup != null) {
                ((RadioButton) rootViewGroup.findViewWithTag(Integer.valueOf(currentPolicy))).setChecked(false);
            }
            // The current policy is updated before the store lock is asked to apply it, so
            // the callback sees the new value.
            policiesViewController.updateCurrentPolicy(intValue);
            StoreLockController storeLockController = policiesViewController.mStoreLockController;
            PolicyResultCallback policyCallback = new PolicyResultCallback(this, intValue);
            // The change is applied through a loading listener, not directly in this
            // click.
            storeLockController.mBrowserLoadingController.addLoadingListener(new StoreLockController$3(intValue, policyCallback, storeLockController));
        }
    }
}
