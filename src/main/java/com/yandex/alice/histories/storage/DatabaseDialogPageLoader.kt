/*
 * Loads one dialog page from the local database by passing the page to the profile and returning
 * its items or its failure unchanged.
 */
package com.yandex.alice.histories.storage

import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.DialogPage
import com.yandex.browser.profiles.ProfileInfo

internal class DatabaseDialogPageLoader(
    private val profileInfo: ProfileInfo,
    private val page: DialogPage,
) {
    suspend fun load(): Result<List<DialogItem>> = profileInfo.loadFromDatabase(page)
}
