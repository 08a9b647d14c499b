/*
 * Relative-time labels for a chat row. Each unit stores its count as text, while Now has no
 * fields.
 */
package com.yandex.chatlist.presentation.common.models.chats

public sealed interface TimeItem {
    public data class Days(val count: String) : TimeItem
    public data class Hours(val count: String) : TimeItem
    public data class Minutes(val count: String) : TimeItem
    public data class Years(val count: String) : TimeItem

    public class Now : TimeItem {
        /**
         * Any two Now instances are equal, so a fresh Now compares equal to a previous one.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Now

        // Same hash as the string "0", the implicit count of this item.
        override fun hashCode(): Int = 48

        override fun toString(): String = "Now(count=0)"
    }
}
