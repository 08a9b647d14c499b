/*
 * Models the entries of an account list as a closed hierarchy. The variants are Regular entries,
 * Yandex entries in Poor or Enriched form, and Passport entries, and all of them expose id, login
 * and avatar. Yandex entries add a nullable uid and an active-session flag. Because the interface
 * is sealed, a when over it, as in contains, must handle every variant.
 */
package com.yandex.auth.authenticator.ui.items

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Uid

sealed interface AccountListUiItem {
    val id: Id
    val login: String
    val avatar: AvatarUiItem

    data class Regular(
        val service: String?,
        override val id: Id,
        override val login: String,
        val image: Uri?,
        override val avatar: AvatarUiItem,
    ) : AccountListUiItem

    sealed interface Yandex : AccountListUiItem {
        val uid: Uid?
        val isActiveSession: Boolean

        data class Poor(
            override val id: Id,
            override val login: String,
            override val uid: Uid?,
            override val isActiveSession: Boolean,
        ) : Yandex {
            /**
             * Poor takes no avatar parameter and always shows an icon with no uri and no overlay.
             */
            override val avatar = AvatarUiItem.Icon(
                uri = null,
                hasOverlay = false,
            )
        }

        data class Enriched(
            override val id: Id,
            override val login: String,
            override val uid: Uid?,
            val name: String,
            val image: Uri?,
            override val avatar: AvatarUiItem,
            override val isActiveSession: Boolean,
            val has2FaEnabled: Boolean,
        ) : Yandex
    }

    /**
     * Passport has a non-null uid and its own isActiveSession flag but is not a Yandex subtype, so
     * matching on Yandex misses it.
     */
    data class Passport(
        override val id: Id,
        override val login: String,
        override val avatar: AvatarUiItem,
        val uid: Uid,
        val name: String,
        val isActiveSession: Boolean,
    ) : AccountListUiItem
}
