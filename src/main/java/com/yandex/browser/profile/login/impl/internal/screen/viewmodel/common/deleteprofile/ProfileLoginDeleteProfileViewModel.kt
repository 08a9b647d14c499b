package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The delete-profile button: a click emits on navigationAction, which opens the deletion screen.
 */
abstract class ProfileLoginDeleteProfileViewModel : ViewModel() {
    abstract val navigationAction: Flow<Unit>

    abstract fun onDeleteProfileButtonClicked()
}
