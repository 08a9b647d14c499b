/*
 * Pairs a MessageKey with an infobar item so the pair compares and hashes by both parts rather
 * than by identity.
 */
package com.yandex.browser.messageui

import com.yandex.browser.infobars.messageui.MessageUiInfoBar

internal class MessageItemKey(
    val messageKey: MessageKey,
    val item: MessageUiInfoBar
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageItemKey) {
            return false
        }

        return messageKey == other.messageKey && item == other.item
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal keys hash alike, and the order
        // of the two parts affects the result.
        return messageKey.hashCode() * 31 + item.hashCode()
    }

    override fun toString(): String {
        return "MessageItemKey(messageKey=$messageKey, item=$item)"
    }
}
