/*
 * Forwards a preference visibility change to one of two targets chosen by classId. With 0 the
 * target is a BaseSettingsFragment, which recomputes its last-in-group flags before its hook sees
 * the change; any other id treats the target as a MasterPasswordAwareButtonsController.
 */
package com.yandex.browser.preferences.fragments;

import com.yandex.browser.passman.MasterPasswordAwareButtonsController;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener;
import com.yandex.browser.preferences.views.Preference;

/**
 * Visibility listener shared by settings fragments (id 0) and the master password buttons controller.
 */
public final class PreferenceVisibilityListener implements BasePreference$OnVisibilityChangeListener {
    /**
     * Must match the type of target, or the cast in onVisibilityChanged throws ClassCastException.
     */
    public final int classId;
    public final Object target;

    public PreferenceVisibilityListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onVisibilityChanged(BasePreference preference) {
        switch (classId) {
            case 0:
                ((BaseSettingsFragment)target).updatePreferencesLastInGroupState();
                ((BaseSettingsFragment)target).onPreferenceVisibilityChanged(preference);
                return;
            default:
                MasterPasswordAwareButtonsController controller = (MasterPasswordAwareButtonsController)target;
                Preference createMasterPasswordPreference = controller.mCreateMasterPasswordPreference;
                // Runs only when all four master password preferences are hidden; the create
                // preference then gets the controller's strategy and is shown, so the four are
                // never all hidden after a change.
                if (!createMasterPasswordPreference.mViewModel.mIsVisible
                    && !controller.mRemoveMasterPasswordPreference.mViewModel.mIsVisible
                    && !controller.mPasswordManagerUnlockSettingsPreference.mViewModel.mIsVisible
                    && !controller.mSyncStatePreference.mViewModel.mIsVisible) {
                    createMasterPasswordPreference.mShowingStrategy = controller.mStrategy;
                    createMasterPasswordPreference.setVisible(true);
                }
        }
    }
}
