/*
 * Reacts to a radio group's checked change in one of two modes picked by mVariant. In the unlock
 * mode, a bound UnlockTypesController gets its fingerprint flag set when needed. The checked view
 * id is then translated back to an unlock type id, and every registered unlock option is asked to
 * save it. In the other mode, the chosen id is passed to the search engine facade on the UI thread
 * and the settings screen navigates back.
 */
package com.yandex.browser.passman.settings;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.widget.RadioGroup;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda5;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.fragments.SearchEnginesSettingsFragment;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.searchengine.SearchEngineFacade;
import com.yandex.pay.base.api.YPay;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.Errors$$ExternalSyntheticLambda0;

/**
 * Listener for two radio groups. Variant 0 handles the unlock type and needs a UnlockTypesController
 * owner. Any other value handles the search engine choice and needs a
 * SearchEnginesSettingsFragment owner.
 */
public final class UnlockTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final Object mOwner;
    public final int mVariant;

    public UnlockTypeCheckedListener(Object owner, int variant) {
        mVariant = variant;
        mOwner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mVariant) {
            case 0:
                UnlockTypesController alice = (UnlockTypesController) mOwner;
                // While the owner is not bound, changes are ignored entirely, including the
                // fingerprint flag.
                if (alice.mIsBound) {
                    if (checkedId == R.id.bro_passman_unlock_type_fingerprint_id) {
                        // Отмечаем выбор отпечатка, чтобы после успешного сохранения запомнить,
                        // что пользователь о нём знает
                        ((OneShotInvoker) alice.mFingerprintInvoker).mWasInvoked = true;
                    }
                    // NO_ID, which is -1, arrives when the group is cleared; nothing is saved
                    // then.
                    if (checkedId != RadioGroup.NO_ID) {
                        controllers:
                        for (AbstractUnlockTypeController unlockTypeController
                                : (ArrayList<AbstractUnlockTypeController>) alice.mControllers) {
                            // The ids tried here do not depend on the option. So either every
                            // option receives the same matched id, or the first one fails. An
                            // empty controller list saves nothing.
                            for (int id : ZoomStateImpl$$ExternalSyntheticOutline0.values(3)) {
                                if (MiscHelpers.getId(id) == checkedId) {
                                    unlockTypeController.tryToSavePreference(id);
                                    continue controllers;
                                }
                            }
                            // An id that matches none of the tried types is reported with its
                            // value, and the method returns before any option saves.
                            Errors$$ExternalSyntheticLambda0.m$2(
                                    TLocalIoTSource$$ExternalSyntheticOutline0.m(checkedId, "Unknown id: "));
                            return;
                        }
                    }
                }
                break;
            default:
                SearchEnginesSettingsFragment enginesFragment = (SearchEnginesSettingsFragment) mOwner;
                SearchEngineFacade seFacade = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                        .getSearchEngineFacade();
                // The checked view id is handed to the facade through YPay.runOnUiThread rather
                // than applied in this call.
                YPay.runOnUiThread(new Recorder$$ExternalSyntheticLambda5(seFacade, checkedId,
                        17), 6);
                BaseSettingsFragmentWithNavigationComponent fragmentComponent = ((BaseSettingsFragmentWithNavigationComponent) enginesFragment.mComponentLazy.get());
                // The list closes right after the choice, if the activity controller allows going
                // back.
                fragmentComponent.getActivityController().goBackIfAllowed();
                break;
        }
    }
}
