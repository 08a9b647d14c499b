/*
 * Wraps ProfileLoginSearchappScreen in a private composable that hands over the activity, the
 * view-model factory, the QR stream controller and six view models as received. Only
 * ProfileLoginSearchappScreenViewModel belongs to this screen. The info, login-data prompt,
 * sync-data, delete-profile and delete-account view models are the same common types used by the
 * browser screen wrapper. The function itself holds no state and makes no decisions.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.ProfileLoginSearchappScreen
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp.ProfileLoginSearchappScreenViewModel
import com.yandex.imagesearch.qr.QrStreamController

/**
 * The caller must create all six view models before this runs, because none is obtained from
 * factory here. The factory only travels on to the screen.
 */
@Composable
private fun ProfileLoginSearchappScreenLambda(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory,
    qrStreamController: QrStreamController,
    viewModel: ProfileLoginSearchappScreenViewModel,
    infoViewModel: ProfileLoginInfoViewModel,
    loginDataPromptViewModel: ProfileLoginDataPromptViewModel,
    syncDataViewModel: ProfileLoginSyncDataViewModel,
    deleteProfileViewModel: ProfileLoginDeleteProfileViewModel,
    deleteYandexAccountViewModel: ProfileLoginDeleteYandexAccountViewModel
) {
    // Named arguments keep each view model bound to its matching parameter even if the screen's
    // parameter order changes.
    ProfileLoginSearchappScreen(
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
