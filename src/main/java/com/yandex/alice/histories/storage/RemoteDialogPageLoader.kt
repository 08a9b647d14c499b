/*
 * Fetches one dialog page from the remote source, records the outcome on the page's state fields
 * and returns the result. On success the items come back in reversed order. On failure the
 * original error is passed through.
 */
package com.yandex.alice.histories.storage

import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.DialogPage
import com.yandex.android.common.logger.Log
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.pulse.histogram.Metadata

internal class RemoteDialogPageLoader(
    private val profileInfo: ProfileInfo,
    private val page: DialogPage,
) {
    suspend fun load(): Result<List<DialogItem>> {
        Log.withTag(TAG).d("Load remote page ${page.mPageNumber}")

        return (profileInfo.mProfileInfoBridge as Metadata).loadRemoteDialogItems(page).fold(
            onSuccess = { response ->
                Log.withTag(TAG).d("Loaded ${response.originalSize} remote items")
                page.mState = when {
                    // The check uses the original item count. A response with 10 items sets state
                    // 3, while one with 20 items sets state 2.
                    response.originalSize < 15 -> 3
                    else -> 2
                }

                Result.success(response.items.reversed())
            },
            onFailure = { err ->
                if (page.isFirstPage) {
                    // Only a failed first page also sets the data state to 1 along with state 2; a
                    // failed later page just gets state 3.
                    page.mDataState = 1
                    page.mState = 2
                } else {
                    page.mState = 3
                }

                Result.failure(err)
            }
        )
    }

    private companion object {
        const val TAG = "RemoteDialogPageLoader"
    }
}
