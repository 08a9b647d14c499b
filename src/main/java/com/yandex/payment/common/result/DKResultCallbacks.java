/*
 * Gives a result screen a way to finish, the activity view model, its own result view model and
 * typed component lookup for a fragment.
 */
package com.yandex.payment.common.result;

import androidx.fragment.app.Fragment;

import com.yandex.payment.divkit.results.DKResultViewModel;
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;

public interface DKResultCallbacks {
    void finish();

    BaseViewModelImpl activityViewModel();

    DKResultViewModel getResultViewModel();

    <T> T requireComponent(Fragment fragment, Class<T> cls);
}
