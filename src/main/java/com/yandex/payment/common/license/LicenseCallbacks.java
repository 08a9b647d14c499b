/*
 * Gives a license screen its resource provider, button and footer visibility control, with the
 * footer call taking a loading flag, plus the activity view model and component lookup.
 */
package com.yandex.payment.common.license;

import androidx.fragment.app.Fragment;

import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;

import okio.Path;

public interface LicenseCallbacks {
    Path.Companion getLicenseResIdProvider();

    void setButtonVisibility();

    void setFooterVisibility(boolean isLoading);

    BaseViewModelImpl activityViewModel();

    <T> T requireComponent(Fragment fragment, Class<T> cls);
}
