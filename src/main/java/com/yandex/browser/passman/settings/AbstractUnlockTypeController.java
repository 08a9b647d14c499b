/*
 * Base class for the password manager's unlock type options. Each option is backed by a view and a
 * saved preference. Subclasses report how a save attempt ended through the two notify methods.
 * Both walk every registered UnlockTypeObserver and act on its UnlockTypesController: on success
 * the shared option list is resynced and a pending fingerprint flag is consumed, and on failure
 * the selection is restored and the flag dropped.
 */
package com.yandex.browser.passman.settings;

import android.view.View;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import org.chromium.base.ObserverList;

public abstract class AbstractUnlockTypeController implements Observable {

    /**
     * Observers enter and leave only through addObserver and removeObserver below, which cast to
     * UnlockTypeObserver.
     */
    public final ObserverList<UnlockTypeObserver> mListeners = new ObserverList<>();

    public abstract int getUnlockTypeId();

    public abstract View getView();

    public abstract boolean isEnabled();

    public abstract void setLastPreferenceBackground();

    public abstract void tryToSavePreference(int unlockTypeId);

    public abstract void updatePreferenceValue(boolean enabled);

    public final void notifyCheckedChangeFailed() {
        // Clearing mWasInvoked keeps a later success from marking the user as aware of fingerprint
        // unlock.
        for (UnlockTypeObserver it : mListeners) {
            it.mController.restoreUnlockTypeSilently();
            ((OneShotInvoker) it.mController.mFingerprintInvoker).mWasInvoked = false;
        }
    }

    public final void notifyCheckedChangedSuccess() {
        for (UnlockTypeObserver it : mListeners) {
            UnlockTypesController controller = it.mController;
            int unlockType = getUnlockTypeId();
            // Once per observer, this logs "on" when this option's id is 2 and "off" for any other
            // id.
            if (unlockType == 2) {
                ReportManager.getReporter("main").logEvent("settings passman encrypt touchid", "touchid", "on");
            } else {
                ReportManager.getReporter("main").logEvent("settings passman encrypt touchid", "touchid", "off");
            }
            // Тут я пробегаюсь по всем контроллерам, чтобы каждый контроллер на основе unlockType
            // решил, менять свое состояние или нет.
            for (AbstractUnlockTypeController unlockController
                    : (ArrayList<AbstractUnlockTypeController>) controller.mControllers) {
                // For example, if this option's id is 2, options with id 2 get true and all others
                // get false.
                boolean checked = unlockType == unlockController.getUnlockTypeId();
                unlockController.updatePreferenceValue(checked);
            }
            OneShotInvoker fingerprintInvoker = (OneShotInvoker) controller.mFingerprintInvoker;
            // The flag is set when the fingerprint radio button was picked. The preference is
            // written only if the optional activator holds a value, and the flag is reset either
            // way.
            if (fingerprintInvoker.mWasInvoked) {
                Object activator = ((Optional) ((UnlockTypesController) fingerprintInvoker.mTask)
                        .mFingerprintAutoActivator).value;
                if (activator != null) {
                    CommonPreferences.setBoolean("user_is_aware_of_fingerprint", true);
                }
                fingerprintInvoker.mWasInvoked = false;
            }
        }
    }

    @Override
    public final void addObserver(Object observer) {
        mListeners.addObserver((UnlockTypeObserver) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        mListeners.removeObserver((UnlockTypeObserver) observer);
    }
}
