/*
 * Wraps ProfileLoginBrowserScreen in a private composable that forwards the activity, the
 * view-model factory, the QR stream controller and six view models without change. One view model
 * is specific to the browser screen. The other five come from common packages and match the types
 * taken by ProfileLoginSearchappScreenLambda, so the two wrappers differ only in the screen they
 * call and its own view model.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreen
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginBrowserScreenViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.imagesearch.qr.QrStreamController

/**
 * Every view model arrives from the caller rather than being built from factory here, so creating
 * them and choosing their scope is the caller's job. The factory is only passed on.
 */
@Composable
private fun ProfileLoginBrowserScreenLambda(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory,
    qrStreamController: QrStreamController,
    viewModel: ProfileLoginBrowserScreenViewModel,
    infoViewModel: ProfileLoginInfoViewModel,
    loginDataPromptViewModel: ProfileLoginDataPromptViewModel,
    syncDataViewModel: ProfileLoginSyncDataViewModel,
    deleteProfileViewModel: ProfileLoginDeleteProfileViewModel,
    deleteYandexAccountViewModel: ProfileLoginDeleteYandexAccountViewModel
) {
    // Arguments are passed by name, so a change in the order of the screen's parameters cannot
    // silently swap two view models here.
    ProfileLoginBrowserScreen(
        activity = activity,
        factory = factory,
        qrStreamController = qrStreamController,
        viewModel = viewModel,
        infoViewModel = infoViewModel,
        loginDataPromptViewModel = loginDataPromptViewModel,
        syncDataViewModel = syncDataViewModel,
        deleteProfileViewModel = deleteProfileViewModel,
        deleteYandexAccountViewModel = deleteYandexAccountViewModel
    )
}
