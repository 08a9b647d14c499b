/*
 * Supplies an exit screen with its resource provider, the activity view model and typed component
 * lookup for a fragment.
 */
package com.yandex.payment.common.exit;

import androidx.fragment.app.Fragment;

import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;

public interface ExitCallbacks {
    ExitResIdProvider getExitResIdProvider();

    BaseViewModelImpl activityViewModel();

    <T> T requireComponent(Fragment fragment, Class<T> cls);
}
