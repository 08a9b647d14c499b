/*
 * Models folder choice as a closed set: NoFolder reports a null id and never asks for creation,
 * while ForceCreate always asks for creation and passes on its id, which may be null.
 */
package com.yandex.browser.lib.tab.params.folder

import java.util.UUID

sealed interface FolderParams {

    fun getFolderId(): UUID?

    fun getShouldCreateFolder(): Boolean

    object NoFolder : FolderParams {

        override fun getFolderId(): UUID? = null

        override fun getShouldCreateFolder(): Boolean = false
    }

    data class ForceCreate(@JvmField val folderId: UUID?) : FolderParams {

        override fun getFolderId(): UUID? = folderId

        override fun getShouldCreateFolder(): Boolean = true
    }
}
