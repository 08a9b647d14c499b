/*
 * A closed set of screen states: three data objects carry nothing, and four data classes carry
 * what their step shows. Because the type is sealed, a when over it can be exhaustive without an
 * else branch.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state

import androidx.compose.ui.graphics.ImageBitmap
import com.yandex.browser.profile.login.impl.internal.utils.ProfileScreenLoadingState
import kotlinx.collections.immutable.PersistentMap

/**
 * What the change-auth screen shows. The data maps hold the local item count of each removable
 * data type, by type id.
 */
sealed interface ProfileLoginChangeAuthScreenState {
    data object Saving : ProfileLoginChangeAuthScreenState

    data object WaitingAuth : ProfileLoginChangeAuthScreenState

    data object Closing : ProfileLoginChangeAuthScreenState

    /**
     * The persistent map is immutable, so the counts of a built state cannot change after it is
     * emitted.
     */
    data class SeparateSyncScreen(
        val data: PersistentMap<String, Int>,
    ) : ProfileLoginChangeAuthScreenState

    /**
     * Data-class equality compares the email, the whole map and the loading state, so states built
     * from equal values are equal.
     */
    data class ShowDeletingData(
        val accountEmail: String,
        val data: PersistentMap<String, Int>,
        val loadingState: ProfileScreenLoadingState,
    ) : ProfileLoginChangeAuthScreenState

    data class NoAccountConfirmation(
        val accountName: String,
        val accountEmail: String,
        val loadingState: ProfileScreenLoadingState,
    ) : ProfileLoginChangeAuthScreenState

    /**
     * avatarBitmap is non-null, so this state can only be built once an avatar image is at hand.
     */
    data class AllSyncedFinalConfirmation(
        val accountEmail: String,
        val hasPlus: Boolean,
        val isChild: Boolean,
        val avatarBitmap: ImageBitmap,
    ) : ProfileLoginChangeAuthScreenState
}
