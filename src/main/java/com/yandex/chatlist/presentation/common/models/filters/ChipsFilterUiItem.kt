/*
 * Models two kinds of filter chip that share an id and an unread count. One kind carries its own
 * text and count. The other is labelled by a resource id, and its count is fixed at zero. Each
 * kind implements value equality by hand over its own fields. So chips compare equal only within
 * the same subtype.
 */
package com.yandex.chatlist.presentation.common.models.filters

sealed interface ChipsFilterUiItem {
    val id: String
    val unreadCount: Int

    class RemoteChipsFilterUiItem(
        override val id: String,
        override val unreadCount: Int,
        val text: String,
    ) : ChipsFilterUiItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check uses the concrete class, so a remote and a local chip with the same id are
            // never equal.
            if (other !is RemoteChipsFilterUiItem) return false

            if (id != other.id) return false
            if (unreadCount != other.unreadCount) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + unreadCount
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "RemoteChipsFilterUiItem(id=$id, unreadCount=$unreadCount, text=$text)"
        }
    }

    class LocalChipsFilterUiItem(
        override val id: String,
        val textResourceId: Int,
    ) : ChipsFilterUiItem {
        /**
         * This value is constant, so equals leaves it out. hashCode still mixes it in, which adds
         * the same amount for every instance.
         */
        override val unreadCount: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalChipsFilterUiItem) return false

            if (id != other.id) return false
            if (textResourceId != other.textResourceId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + unreadCount.hashCode()
            result = 31 * result + textResourceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "LocalChipsFilterUiItem(id=$id, unreadCount=$unreadCount, textResourceId=$textResourceId)"
        }
    }
}
