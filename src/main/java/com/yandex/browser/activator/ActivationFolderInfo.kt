/*
 * Holds two UUIDs, folderId and lastTabId, with data-class equality and copying.
 */
package com.yandex.browser.activator

import java.util.UUID

data class ActivationFolderInfo(
    @JvmField val folderId: UUID,
    @JvmField val lastTabId: UUID
)
