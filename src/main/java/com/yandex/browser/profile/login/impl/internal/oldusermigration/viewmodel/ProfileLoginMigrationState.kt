/*
 * Defines the states the account-migration UI can show: an account card with name, id, Plus and
 * child flags, an avatar and a loading flag; a loading state; and a finished state.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ImageBitmap

sealed interface ProfileLoginMigrationState {
    @Immutable
    data class SelectAccountMigrationState(
        val name: String,
        val id: String,
        val hasPlus: Boolean,
        val isChild: Boolean,
        val avatarBitmap: ImageBitmap,
        val isLoading: Boolean
    ) : ProfileLoginMigrationState

    data object LoadingMigrationState: ProfileLoginMigrationState

    data object AllDoneMigrationState : ProfileLoginMigrationState
}
