package com.yandex.browser.passman.settings;

import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * The unlock type radio group of the password encryption screen and its options (built by
 * EncryptionFragment). While mIsBound is false, changes of the group are not saved.
 */
public final class UnlockTypesController {
    public Object mFingerprintInvoker;
    public Object observer;
    public Object policiesObserver;
    public boolean mIsBound;
    public Object radioGroup;
    public Object mFingerprintAutoActivator;
    public Object mControllers;
    public Object storageController;
    public Object passmanActivity;

    /**
     * Checks the option that is in force again (each option tells by isEnabled()), without saving:
     * the checked-change listener ignores the group while mIsBound is false.
     */
    public void restoreUnlockTypeSilently() {
        mIsBound = false;
        for (AbstractUnlockTypeController controller : (ArrayList<AbstractUnlockTypeController>) mControllers) {
            if (controller.isEnabled()) {
                ((RadioGroup) radioGroup).check(controller.getView().getId());
            }
        }
        mIsBound = true;
    }
}
