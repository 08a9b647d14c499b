/*
 * Defines every action the history feature handles, as one sealed hierarchy so a when over it can
 * be exhaustive: Lifecycle covers auth changes and closing, Authorized covers paging, clicks,
 * removal, save-history toggling and opening items, and RequestAuthorization stands alone.
 */
package com.yandex.smartcamera.multiplatform.history.arch

import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState
import com.yandex.smartcamera.multiplatform.history.repository.LoadResult
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryItemDto

sealed class HistoryAction {

    sealed class Lifecycle : HistoryAction()

    /**
     * Declared before its parent Authorized; order inside a sealed class does not matter.
     */
    data class ItemsPageLoaded(
        val loadResult: LoadResult,
    ) : Authorized()

    class ItemsPageLoadFailed : Authorized()

    sealed class Authorized : HistoryAction()

    class ItemClick(val id: String) : Authorized()

    object StartSearch : Authorized()

    /**
     * Field-less failures are plain classes, so two instances are never equal.
     */
    class ClearFailed : Authorized()

    class ToggleSaveHistoryFailed : Authorized()

    class ToggleSaveHistorySucceeded(val isEnabled: Boolean) : Authorized()

    class RemoveItem(val id: String) : Authorized()

    class RemoveItemSucceeded(val id: String) : Authorized()

    class RemoveItemFailure(val id: String) : Authorized()

    object RequestAuthorization : HistoryAction()

    class AuthStateChanged(val newState: AuthProcessState) : Lifecycle()

    class OpenItem(val item: HistoryItemDto) : Authorized()

    class OpenItemError(val itemId: String) : Authorized()

    object FeatureClosed : Lifecycle()
}
